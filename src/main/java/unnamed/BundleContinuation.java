/*
 * Async step that encodes a Bundle with AppComponents.getAdUtil() and hands the result to the
 * client's delegate; the delegate's future becomes this step's result.
 */
package unnamed;

import android.os.Bundle;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class BundleContinuation implements AsyncFunction
{
	public final SignalClient client;

	@Override
	public final ListenableFuture apply(Object object)
	{

		return this.client.getDelegate().process(
			AppComponents.getAdUtil().encode(
			(Bundle)object));

	}


	public BundleContinuation(SignalClient client)
	{
		this.client = client;
		
	}


}
