/*
 * Serializable record linking an external identity (openId, openType, bindType, accessToken) to a
 * member user, with create, modify and expire dates. The user id is kept in two places: when a
 * User object is attached it owns the id, and the local userId field is only a fallback while user
 * is null. getUserName has no field of its own and reads through the linked User. Date getters
 * return Utility.getDbMinDate() in place of null.
 */
package wh.member.model;

import java.io.Serializable;
import java.util.Date;

import uld.sdk.tools.Utility;

public class OpenUser implements Serializable {
	/**
	 * Explicit UID keeps Java serialization compatible across compatible field changes; as user is
	 * also serialized, User must be Serializable for writes to succeed.
	 */
	private static final long serialVersionUID = 1L;
	public OpenUser(){
		
	}
private int openUserId;
public int getOpenUserId() {
return openUserId;
}
public void setOpenUserId(int value) {
this.openUserId = value;
}


/**
 * Optional linked User; when set, getUserId and setUserId delegate to it and the local userId is
 * ignored.
 */
private User user;
public User getUser() {
return user;
}
public void setUser(User user) {
this.user = user;
}
/**
 * Fallback id used only while user is null. Example: setUserId(5) with no user stores 5 here;
 * setUser(u) where u has id 9 makes getUserId return 9; setUser(null) again makes it return 5.
 */
private int userId;
public int getUserId() {
return user!=null?user.getUserId():userId;
}
public void setUserId(int value) {
// Writes through to the linked User and leaves the local field untouched, so a value set here is
// lost from this object once user is cleared.
if(user!=null){
	user.setUserId(value);
}else{
	userId=value;
}

}

/**
 * Returns an empty string, not null, when no User is linked.
 */
public String getUserName() {
	return  user!=null?user.getUserName():"";
	
}

private String openId;
public String getOpenId() {
return openId;
}
public void setOpenId(String value) {
this.openId = value;
}


private byte openType;
public byte getOpenType() {
return openType;
}
public void setOpenType(byte value) {
this.openType = value;
}


private byte bindType;
public byte getBindType() {
return bindType;
}
public void setBindType(byte value) {
this.bindType = value;
}


/**
 * Stored and returned as given; nothing here compares it with expireDate.
 */
private String accessToken;
public String getAccessToken() {
return accessToken;
}
public void setAccessToken(String value) {
this.accessToken = value;
}


/**
 * Getter substitutes Utility.getDbMinDate() for null, so an unset date and that value look the
 * same to callers.
 */
private Date createDate;
public Date getCreateDate() {
return createDate == null ? Utility.getDbMinDate() : createDate;
}
public void setCreateDate(Date value) {
this.createDate = value;
}


/**
 * The Begin and End pairs are stored unchecked; no order between them is enforced.
 */
private Date createDateBegin;
public Date getCreateDateBegin() {
return createDateBegin == null ? Utility.getDbMinDate() : createDateBegin;
}
public void setCreateDateBegin(Date value) {
this.createDateBegin = value;
}


private Date createDateEnd;
public Date getCreateDateEnd() {
return createDateEnd == null ? Utility.getDbMinDate() : createDateEnd;
}
public void setCreateDateEnd(Date value) {
this.createDateEnd = value;
}


private Date modifyDate;
public Date getModifyDate() {
return modifyDate == null ? Utility.getDbMinDate() : modifyDate;
}
public void setModifyDate(Date value) {
this.modifyDate = value;
}


private Date modifyDateBegin;
public Date getModifyDateBegin() {
return modifyDateBegin == null ? Utility.getDbMinDate() : modifyDateBegin;
}
public void setModifyDateBegin(Date value) {
this.modifyDateBegin = value;
}


private Date modifyDateEnd;
public Date getModifyDateEnd() {
return modifyDateEnd == null ? Utility.getDbMinDate() : modifyDateEnd;
}
public void setModifyDateEnd(Date value) {
this.modifyDateEnd = value;
}


private Date expireDate;
public Date getExpireDate() {
return expireDate == null ? Utility.getDbMinDate() : expireDate;
}
public void setExpireDate(Date value) {
this.expireDate = value;
}


private Date expireDateBegin;
public Date getExpireDateBegin() {
return expireDateBegin == null ? Utility.getDbMinDate() : expireDateBegin;
}
public void setExpireDateBegin(Date value) {
this.expireDateBegin = value;
}


private Date expireDateEnd;
public Date getExpireDateEnd() {
return expireDateEnd == null ? Utility.getDbMinDate() : expireDateEnd;
}
public void setExpireDateEnd(Date value) {
this.expireDateEnd = value;
}


/**
 * Starts at 0 and takes any byte without validation.
 */
private byte status = 0;
public byte getStatus() {
return status;
}
public void setStatus(byte value) {
this.status = value;
}

}
