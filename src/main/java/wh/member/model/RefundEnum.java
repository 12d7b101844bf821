/*
 * Byte-backed refund states 0x00, 0x01, 0x02 and 0x04; parse maps any unmatched byte, including
 * 0x03, to the 0x00 default 退款状态.
 */
package wh.member.model;

public class RefundEnum {
public enum RefundType {
退款状态 ((byte) 0x00)/*默认*/,
退款中 ((byte) 0x01),
退款成功 ((byte) 0x02),
退款失败 ((byte) 0x04);
private final byte value;

public byte getValue() {
return this.value;
}

private RefundType(byte value) {
this.value = value;
}

public static  RefundType parse(byte value) {
RefundType retValue =退款状态;
for (RefundType item : RefundType.values()) {
if (value == item.getValue()) {
retValue = item;
break;
}
}
return retValue;
}
}
}
