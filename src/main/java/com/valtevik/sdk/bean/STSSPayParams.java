/*
 * Plain holder that the game fills and passes to STSSAggPay.orderAndPay, which hands this same
 * object through the pay adapter to the channel SDK. Setters store values as given with no checks,
 * so empty or non-numeric text is not rejected here.
 */
package com.valtevik.sdk.bean;

/** 游戏填写的支付参数，价格单位为元，数字以文本给出 */
public class STSSPayParams {

  private String orderID;
  /**
   * Decimal text such as "12.5" in ExampleGame.order(); nothing in this class parses or rounds it.
   */
  private String price;
  /**
   * productId and productName are both free text; ExampleGame pairs "gems" with "60 gems".
   */
  private String productId;
  private String productName;
  private String roleId;
  private String roleName;
  private String roleLevel;
  private String vip;
  private String serverId;
  private String serverName;

  public String getOrderID() {
    return orderID;
  }

  public void setOrderID(String orderID) {
    this.orderID = orderID;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getRoleId() {
    return roleId;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public String getRoleLevel() {
    return roleLevel;
  }

  public void setRoleLevel(String roleLevel) {
    this.roleLevel = roleLevel;
  }

  public String getVip() {
    return vip;
  }

  public void setVip(String vip) {
    this.vip = vip;
  }

  public String getServerId() {
    return serverId;
  }

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order for logging, and a null field prints as null, for
    // example STSSPayParams{orderID=o-1, price=12.5, ...}.
    return "STSSPayParams{"
        + "orderID=" + orderID
        + ", price=" + price
        + ", productId=" + productId
        + ", productName=" + productName
        + ", roleId=" + roleId
        + ", roleName=" + roleName
        + ", roleLevel=" + roleLevel
        + ", vip=" + vip
        + ", serverId=" + serverId
        + ", serverName=" + serverName
        + "}";
  }
}
