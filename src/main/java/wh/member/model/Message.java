/*
 * Serializable data holder for a message record: id, title, content, a byte type, a byte status
 * and a set of date fields. Each Date getter returns Utility.getDbMinDate() in place of a null
 * field. The Begin/End dates and the int Day fields sit beside their base date with no logic tying
 * them together, and every setter stores its argument unchecked.
 */
package wh.member.model;

import java.io.Serializable;
import java.util.Date;

import uld.sdk.tools.Utility;

public class Message implements Serializable {
	/**
	 * Explicit UID, so Java serialization keeps accepting streams written by earlier builds after
	 * compatible field changes; fields absent from an old stream read back as defaults.
	 */
	private static final long serialVersionUID = 1L;
	public Message(){
		
	}
private int messageId;
public int getMessageId() {
return messageId;
}
public void setMessageId(int value) {
this.messageId = value;
}


private String title;
public String getTitle() {
return title;
}
public void setTitle(String value) {
this.title = value;
}


private String content;
public String getContent() {
return content;
}
public void setContent(String value) {
this.content = value;
}


/**
 * Raw byte code with default 0; this class maps it to no meaning.
 */
private byte messageType;
public byte getMessageType() {
return messageType;
}
public void setMessageType(byte value) {
this.messageType = value;
}


/**
 * Stored as given; a null here is hidden by the getter, so callers cannot tell an unset date from
 * the Utility.getDbMinDate() value.
 */
private Date effectiveDate;
public Date getEffectiveDate() {
return effectiveDate == null ? Utility.getDbMinDate() : effectiveDate;
}
public void setEffectiveDate(Date value) {
this.effectiveDate = value;
}


/**
 * The Begin and End pair is not checked for order; End may precede Begin or either may be null.
 */
private Date effectiveDateBegin;
public Date getEffectiveDateBegin() {
return effectiveDateBegin == null ? Utility.getDbMinDate() : effectiveDateBegin;
}
public void setEffectiveDateBegin(Date value) {
this.effectiveDateBegin = value;
}


private Date effectiveDateEnd;
public Date getEffectiveDateEnd() {
return effectiveDateEnd == null ? Utility.getDbMinDate() : effectiveDateEnd;
}
public void setEffectiveDateEnd(Date value) {
this.effectiveDateEnd = value;
}


/**
 * Independent of effectiveDate: setting one does not update the other.
 */
private int effectiveDateDay;
public int getEffectiveDateDay() {
return effectiveDateDay;
}
public void setEffectiveDateDay(int value) {
this.effectiveDateDay = value;
}


private Date expiryDate;
public Date getExpiryDate() {
return expiryDate == null ? Utility.getDbMinDate() : expiryDate;
}
public void setExpiryDate(Date value) {
this.expiryDate = value;
}


private Date expiryDateBegin;
public Date getExpiryDateBegin() {
return expiryDateBegin == null ? Utility.getDbMinDate() : expiryDateBegin;
}
public void setExpiryDateBegin(Date value) {
this.expiryDateBegin = value;
}


private Date expiryDateEnd;
public Date getExpiryDateEnd() {
return expiryDateEnd == null ? Utility.getDbMinDate() : expiryDateEnd;
}
public void setExpiryDateEnd(Date value) {
this.expiryDateEnd = value;
}


private int expiryDateDay;
public int getExpiryDateDay() {
return expiryDateDay;
}
public void setExpiryDateDay(int value) {
this.expiryDateDay = value;
}


/**
 * Starts at 0 and takes any byte with no range check.
 */
private byte status = 0;
public byte getStatus() {
return status;
}
public void setStatus(byte value) {
this.status = value;
}

}
