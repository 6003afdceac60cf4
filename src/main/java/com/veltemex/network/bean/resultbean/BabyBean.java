/*
 * Baby profile used both to read the stored record and as the body sent when saving; callers fill
 * it through the setters.
 */
package com.veltemex.network.bean.resultbean;

/**
 * 宝贝信息，既是查询结果也是保存时上传的内容
 */

public class BabyBean {
    /**
     * Null until the server has created the record.
     */
    private Integer id;
    /**
     * "yyyy-MM-dd".
     */
    private String birthday;
    /**
     * "MALE" or "FEMALE".
     */
    private String sex;

    /**
     * Returns an Integer, so check for null before unboxing.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
