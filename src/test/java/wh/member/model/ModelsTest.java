/*
 * Unit tests of the member models and the SDK types. Unset dates read as Utility.getDbMinDate.
 * OpenUser forwards its id and name to an attached User and survives serialization. The status
 * enums parse their bytes, and a login listener receives the result it is given.
 */
package wh.member.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

import uld.sdk.tools.SdkConfig;
import uld.sdk.tools.Utility;
import uld.sdk.unite.LoginCallBackListener;
import uld.sdk.unite.LoginResult;

public class ModelsTest {

	@Test
	public void unsetDatesReadAsTheDatabaseMinimum() {
		// The expected minimum is built in the default time zone, the same zone getDbMinDate uses.
		Date min = new GregorianCalendar(1900, Calendar.JANUARY, 1).getTime();
		assertEquals(min, Utility.getDbMinDate());
		// Changing a returned Date must not change later results.
		Utility.getDbMinDate().setTime(0);
		assertEquals(min, Utility.getDbMinDate());

		Date set = new Date();
		Message message = new Message();
		message.setExpiryDate(set);
		assertEquals(min, message.getEffectiveDate());
		assertSame(set, message.getExpiryDate());
		assertEquals(min, new OpenUser().getCreateDate());
		assertEquals(min, new Rebate().getRebateEndDate());
	}

	@Test
	public void openUserDefersToItsUser() throws Exception {
		OpenUser open = new OpenUser();
		open.setUserId(5);
		assertEquals(5, open.getUserId());
		// With no User attached, the id is kept on the OpenUser itself.
		assertEquals("", open.getUserName());

		User user = new User();
		user.setUserId(9);
		user.setUserName("李四");
		open.setUser(user);
		assertEquals(9, open.getUserId());
		assertEquals("李四", open.getUserName());
		// Once a User is attached, setUserId writes through to that User.
		open.setUserId(11);
		assertEquals(11, user.getUserId());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(open);
		}
		// Round-trips through Java serialization. The copy keeps the attached user's id and name,
		// so User must be serializable too.
		OpenUser copy = (OpenUser) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(11, copy.getUserId());
		assertEquals("李四", copy.getUserName());
	}

	@Test
	public void statusCodesParseOrFallBackToDefault() {
		// Each pair first checks a byte that maps to a named status, then 0x03, which must yield
		// the enum's fallback constant.
		assertEquals(RebateEnum.ProcessType.执行结束, RebateEnum.ProcessType.parse((byte) 0x04));
		assertEquals(RebateEnum.ProcessType.返利进度类型, RebateEnum.ProcessType.parse((byte) 0x03));
		assertEquals(RebateEnum.RebateStatus.无效, RebateEnum.RebateStatus.parse((byte) 0x02));
		assertEquals(RebateEnum.RebateStatus.状态, RebateEnum.RebateStatus.parse((byte) 0x03));
		assertEquals(RebateDetailEnum.RebateDetailStatus.有效, RebateDetailEnum.RebateDetailStatus.parse((byte) 0x01));
		assertEquals(RebateDetailEnum.RebateDetailStatus.状态, RebateDetailEnum.RebateDetailStatus.parse((byte) 0x03));
		assertEquals(RebateDetailEnum.ExecuteType.执行失败, RebateDetailEnum.ExecuteType.parse((byte) 0x02));
		assertEquals(RebateDetailEnum.ExecuteType.返利执行情况, RebateDetailEnum.ExecuteType.parse((byte) 0x03));
		assertEquals(RefundEnum.RefundType.退款失败, RefundEnum.RefundType.parse((byte) 0x04));
		assertEquals(RefundEnum.RefundType.退款状态, RefundEnum.RefundType.parse((byte) 0x03));
	}

	@Test
	public void sdkTypesCarryConfigAndResults() {
		// The two shared user name constants must differ.
		assertNotEquals(SdkConfig.SHAREDUSERNAME, SdkConfig.mhxy_SHAREDUSERNAME);
		LoginResult result = new LoginResult();
		LoginResult[] received = new LoginResult[1];
		// Writing the listener as a lambda requires LoginCallBackListener to have a single
		// abstract method.
		LoginCallBackListener listener = r -> received[0] = r;
		listener.onLoginFinished(result);
		assertSame(result, received[0]);
	}
}
