package unnamed;

import android.os.Bundle;

public final class BundleContinuation implements SignalRequestFactory
{
	public final SignalClient client;

	@Override
	public final FutureHolder apply(Object object)
	{

		return this.client.getDelegate().process(
			AppComponents.getCryptoProvider().encode(
			(Bundle)object));

	}


	public BundleContinuation(SignalClient client)
	{
		this.client = client;
		
	}


}
