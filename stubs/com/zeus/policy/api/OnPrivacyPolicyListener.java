// Stand-in for the vendor SDK's privacy policy listener.
package com.zeus.policy.api;

public interface OnPrivacyPolicyListener
{
	void onAccept();

	void onRefuse();
}
