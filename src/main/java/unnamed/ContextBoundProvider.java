/*
 * Provider that builds a new ContextHelper on each get call, wrapping the Context that its
 * injected provider supplies.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements ProviderFactory
{
	public final ValueProvider<Context> contextProvider;

	public ContextBoundProvider(ValueProvider<Context> contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get()
	{
		return new ContextHelper(contextProvider.get());
	}
}
