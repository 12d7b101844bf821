package uld.sdk.unite;

/**
 * 帐号注销结果
 * */
public class LogoutResult {
}
