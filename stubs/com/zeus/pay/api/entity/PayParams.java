// Stand-in for the vendor SDK's order to pay: what the game sets, shown by toString in the log.
package com.zeus.pay.api.entity;

public class PayParams
{
	public enum UNIT { RMB_YUAN }

	private int price;
	private UNIT unit;
	private String productId;
	private String productName;
	private String productDesc;

	public void setPrice(int price) { this.price = price; }
	public void setUnit(UNIT unit) { this.unit = unit; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }

	@Override
	public String toString()
	{
		return "price=" + price + " unit=" + unit + " id=" + productId + " name=" + productName + " desc=" + productDesc;
	}
}
