// Stand-in for the channel SDK: an order.
package com.brsdk.android.bean;

public class BRSdkPay extends BRSdkRoleInfo {
    public String extInfo, productId, productName, productDesc, productCount, productPrice, currencyName, exchangeRate;

    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setProductCount(String productCount) { this.productCount = productCount; }
    public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
    public void setCurrencyName(String currencyName) { this.currencyName = currencyName; }
    public void setExchangeRate(String exchangeRate) { this.exchangeRate = exchangeRate; }
}
