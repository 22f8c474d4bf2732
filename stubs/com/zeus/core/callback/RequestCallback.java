// Stand-in for the vendor SDK's request callback.
package com.zeus.core.callback;

public interface RequestCallback
{
	void onSuccess(String result);

	void onFailed(int code, String message);
}
