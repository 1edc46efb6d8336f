package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements Factory
{
	public final Provider2<Context> contextProvider;

	public ContextBoundProvider(Provider2<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get()
	{
		return new ContextHelper(contextProvider.get());
	}
}
