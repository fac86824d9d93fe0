package com.Zcdzp3yV.NOWJ7E9f.vo;

/** Stand-in for the second pay SDK's charge information. */
public class CN0nzUpZn {
    private String title;
    private String gameName;
    private String itemName;
    private String price;
    private String serviceText;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceText(String serviceText) {
        this.serviceText = serviceText;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }
}
