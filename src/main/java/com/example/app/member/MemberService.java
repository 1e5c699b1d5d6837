package com.example.app.member;

import com.example.app.sql.AppDatabase;
import com.example.app.sql.bean.TblMember;

import java.util.ArrayList;
import java.util.List;

// Skeleton until issue 4 (shop server sync) lands.
public class MemberService {
    private static final MemberService INSTANCE = new MemberService();
    public static List<TblMember> ListParam = new ArrayList<>();

    public static MemberService getInstance() {
        return INSTANCE;
    }

    public void initSendLoad(AppDatabase dataBase) {
    }

    public List<TblMember> searchMember(String emailOrMobilePhone) {
        return new ArrayList<>();
    }

    public String addMember(String email, String mobilePhone, int sex, String birthday) {
        return "";
    }

    public void editMember(String id, String email, String mobilePhone, int sex, String birthday) {
    }

    public Object memberPage(int pageNumber, int pageSize) {
        return null;
    }
}
