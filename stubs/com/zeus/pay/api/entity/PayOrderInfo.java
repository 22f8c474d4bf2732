// Stand-in for the vendor SDK's paid order. The stand-in billing never pays, so only a test makes one.
package com.zeus.pay.api.entity;

public class PayOrderInfo
{
	private final String productId;
	private final int price;

	public PayOrderInfo(String productId, int price)
	{
		this.productId = productId;
		this.price = price;
	}

	public String getProductId() { return productId; }
	public int getPrice() { return price; }
}
