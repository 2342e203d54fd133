/*
 * Stand-in for the maker's private client framework com.zsxf.framework (not obtainable): one product
 * (membership plan or welfare package). signType 1 = renewing plan; prices are whole yuan.
 */
package com.zsxf.framework.bean;

public class RechageBean {

    private String productId;
    private String name;
    private int price;
    private int salePrice;
    private int signType;
    private String singleAmount;
    private String description;
    private String remark;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getSignType() {
        return signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }
}
