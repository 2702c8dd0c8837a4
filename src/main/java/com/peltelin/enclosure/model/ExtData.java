/*
 * Collects user and school details through setters only; with no getters, the fields are read back
 * only reflectively, as a JSON serializer does. The nested StudentInfoBean and StaffInfoBean
 * follow the same setter-only pattern. Unlike the other models here, the class has no getClassType
 * and so no Base wrapper type of its own.
 */
package com.peltelin.enclosure.model;

import java.util.List;

public class ExtData {
    private String type;
    /**
     * Field names use snake_case. Under Gson's default field naming, the JSON keys come out
     * exactly as written, so renaming a field changes its key.
     */
    private String user_name;
    private String school_name;
    private String user_type;
    private StudentInfoBean student_info;
    private StaffInfoBean staff_info;
    private List<String> school_list;
    private String organization_id;
    /**
     * out_user_id, account and token correspond by name to FaceVoucher's outUserId, account and
     * token, so copying between the two means mapping camelCase getters onto these snake_case
     * setters.
     */
    private String out_user_id;
    private String account;
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setStudent_info(StudentInfoBean student_info) {
        this.student_info = student_info;
    }

    public void setStaff_info(StaffInfoBean staff_info) {
        this.staff_info = staff_info;
    }

    public void setSchool_list(List<String> school_list) {
        this.school_list = school_list;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public void setOut_user_id(String out_user_id) {
        this.out_user_id = out_user_id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Each nested bean holds a single field set through its setter and is assigned through
     * setStudent_info or setStaff_info.
     */
    public static class StudentInfoBean {
        private String class_name;

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }

    public static class StaffInfoBean {
        private String occupation;

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }
    }
}
