package com.elbero.hta.bean.tijiaoBean

/**
 * 消息查看时间提交（getusechecktime）。No caller sets any field.
 */
class AddXIaoXiBean
