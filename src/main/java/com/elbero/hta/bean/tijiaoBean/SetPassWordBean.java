package com.elbero.hta.bean.tijiaoBean;

/**
 * 设置密码提交
 */
public class SetPassWordBean {

    private String username;
    private String pass;
    /**
     * The user_editpassword_token of the login, or the user token when changing the password.
     */
    private String editpasstoken;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setEditpasstoken(String editpasstoken) {
        this.editpasstoken = editpasstoken;
    }
}
