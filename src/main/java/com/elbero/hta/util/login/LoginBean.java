package com.elbero.hta.util.login;

/****************************************************************************
 ** @Description: 第三方登录结果
 ***************************************************************************/
public class LoginBean {
    private final String openId;
    /**
     * "qq" or "wx".
     */
    private final String type;
    private final String accessToken;
    private final String unionid;
    private final String name;
    private final String sex;
    private final String figureurl_qq_2;

    public LoginBean(String openId, String type, String accessToken, String unionid, String name,
                     String sex, String figureurl_qq_2) {
        this.openId = openId;
        this.type = type;
        this.accessToken = accessToken;
        this.unionid = unionid;
        this.name = name;
        this.sex = sex;
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
