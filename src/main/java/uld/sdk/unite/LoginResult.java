package uld.sdk.unite;

/**
 * 帐号登录结果
 * */
public class LoginResult {
}
