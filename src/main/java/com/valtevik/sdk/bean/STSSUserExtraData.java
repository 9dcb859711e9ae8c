/*
 * Plain holder for one role report, passed as the same object through STSSAggUser.submitExtraData
 * and the user adapter to the channel SDK. Every field is text, and setters store what they get
 * without checks. ExampleGame.role() fills every field except dataType, for example roleLevel
 * "12", power "9000" and balance "50".
 */
package com.valtevik.sdk.bean;

/** 游戏填写的角色信息，dataType 由 STSSAggGame 设定，数字以文本给出 */
public class STSSUserExtraData {

  private String dataType;
  /**
   * serverID pairs with serverName, for example "7" and "S7". Note the capitalised ID here versus
   * serverId in STSSPayParams.
   */
  private String serverID;
  private String serverName;
  private String roleID;
  private String roleName;
  /**
   * occupationId and occupationName travel as a pair, for example "3" and "Mage".
   */
  private String occupationId;
  private String occupationName;
  /**
   * Free text; ExampleGame uses "f" rather than a number.
   */
  private String gender;
  private String roleLevel;
  private String power;
  private String vipLv;
  private String balance;
  /**
   * Passed through as is; ExampleGame sends "ext".
   */
  private String extension;

  public String getDataType() {
    return dataType;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public String getServerID() {
    return serverID;
  }

  public void setServerID(String serverID) {
    this.serverID = serverID;
  }

  public String getServerName() {
    return serverName;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public String getRoleID() {
    return roleID;
  }

  public void setRoleID(String roleID) {
    this.roleID = roleID;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public String getOccupationId() {
    return occupationId;
  }

  public void setOccupationId(String occupationId) {
    this.occupationId = occupationId;
  }

  public String getOccupationName() {
    return occupationName;
  }

  public void setOccupationName(String occupationName) {
    this.occupationName = occupationName;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public String getRoleLevel() {
    return roleLevel;
  }

  public void setRoleLevel(String roleLevel) {
    this.roleLevel = roleLevel;
  }

  public String getPower() {
    return power;
  }

  public void setPower(String power) {
    this.power = power;
  }

  public String getVipLv() {
    return vipLv;
  }

  public void setVipLv(String vipLv) {
    this.vipLv = vipLv;
  }

  public String getBalance() {
    return balance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public String getExtension() {
    return extension;
  }

  public void setExtension(String extension) {
    this.extension = extension;
  }

  @Override
  public String toString() {
    // Lists all thirteen fields in declaration order, with dataType first and null fields printed
    // as null.
    return "STSSUserExtraData{"
        + "dataType=" + dataType
        + ", serverID=" + serverID
        + ", serverName=" + serverName
        + ", roleID=" + roleID
        + ", roleName=" + roleName
        + ", occupationId=" + occupationId
        + ", occupationName=" + occupationName
        + ", gender=" + gender
        + ", roleLevel=" + roleLevel
        + ", power=" + power
        + ", vipLv=" + vipLv
        + ", balance=" + balance
        + ", extension=" + extension
        + "}";
  }
}
