package com.amazon.rio.j2me.client.services.mShop;

/**
 * One-click settings request. All fields stay null until set.
 */
public class SetOneClickConfigRequest {
    
    private String deviceName;
    private String addressId;
    private String paymentId;
    /**
     * Boolean, not boolean, so null is possible and differs from false. Readers of the getter must
     * handle null.
     */
    private Boolean oneClickStatus;
    
    /**
     * @return  the deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }
    
    /**
     * @param value the deviceName to set
     */
    public void setDeviceName(String value) {
        this.deviceName = value;
    }
    
    /**
     * @return  the addressId
     */
    public String getAddressId() {
        return addressId;
    }
    
    /**
     * @param value the addressId to set
     */
    public void setAddressId(String value) {
        this.addressId = value;
    }
    
    /**
     * @return  the paymentId
     */
    public String getPaymentId() {
        return paymentId;
    }
    
    /**
     * @param value the paymentId to set
     */
    public void setPaymentId(String value) {
        this.paymentId = value;
    }
    
    /**
     * @return  the oneClickStatus
     */
    public Boolean getOneClickStatus() {
        return oneClickStatus;
    }
    
    /**
     * @param value the oneClickStatus to set
     */
    public void setOneClickStatus(Boolean value) {
        this.oneClickStatus = value;
    }
}
