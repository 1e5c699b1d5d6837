/*
 * Keeps the shop's members in tbl_member, mirrors the table in the static ListParam list for
 * searching and paging, and syncs with the shop server. Every local write goes through save, which
 * stores the row with up_flag 1 before upload tries the server and clears the flag on success;
 * initSendLoad retries such rows and then merges the server's list. ListParam is replaced whole
 * after each write and never changed in place, so a reader holding the old list keeps a consistent
 * copy.
 */
package com.example.app.member;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.app.MainActivity;
import com.example.app.sql.AppDatabase;
import com.example.app.sql.DateUtil;
import com.example.app.sql.bean.ResultCode;
import com.example.app.sql.bean.ResultUtil;
import com.example.app.sql.bean.TblMember;
import com.example.app.sql.dao.MemberDao;
import com.example.app.utils.ShopServer;
import com.example.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The shop's members: kept in tbl_member and in memory, synced with the shop server. A member
 * added or edited on this till carries up_flag = 1 until the server took it.
 */
public class MemberService {
    private static final MemberService INSTANCE = new MemberService();
    //内存中的会员列表, 每次读库后整体替换
    public static volatile List<TblMember> ListParam = new ArrayList<>();

    public static MemberService getInstance() {
        return INSTANCE;
    }

    /**
     * Loads tbl_member into the list, sends the members added or edited here, then stores the
     * server's members (a member still waiting to be sent keeps its local values) and reloads.
     */
    public void initSendLoad(AppDatabase dataBase) {
        MemberDao memberDao = dataBase.memberDao();
        ListParam = memberDao.getAll();
        // Unsent rows go first, so local additions and edits reach the server before its list is
        // read back.
        for (TblMember tblMember : ListParam) {
            if (tblMember.getUpFlag() == 1) {
                upload(memberDao, tblMember);
            }
        }
        List<TblMember> serverList = JSON.parseArray(ShopServer.get("/members"), TblMember.class);
        for (TblMember tblMember : serverList) {
            TblMember local = memberDao.getById(tblMember.getId());
            // A member still flagged 1 failed to upload above and keeps its local values; the
            // merge never deletes members that exist only on this till.
            if (local != null && local.getUpFlag() == 1) {
                continue;
            }
            tblMember.setUpFlag(0);
            // insert replaces by id, so a server member overwrites the stored row with the same
            // id.
            memberDao.insert(tblMember);
        }
        ListParam = memberDao.getAll();
    }

    //按邮箱或手机号查找会员
    public List<TblMember> searchMember(String emailOrMobilePhone) {
        // Substring match on either field, so "0176" finds every member whose mobile contains
        // those digits; a member with neither field never matches.
        return ListParam.stream().filter(o -> (o.getEmail() != null && o.getEmail().contains(emailOrMobilePhone))
                || (o.getMobile() != null && o.getMobile().contains(emailOrMobilePhone))).collect(Collectors.toList());
    }

    /**
     * Adds a member, who needs an email or a mobile number, and sends it to the server (if that
     * fails it is sent by the next initSendLoad). Returns the ResultUtil as JSON.
     */
    public String addMember(String email, String mobilePhone, int sex, String birthday) {
        if (StringUtil.isNullOrBlank(email) && StringUtil.isNullOrBlank(mobilePhone)) {
            return JSON.toJSONString(ResultUtil.error(ResultCode.PARAMS_ERROR));
        }
        TblMember tblMember = new TblMember();
        // A random UUID with its dashes removed, which leaves 32 hexadecimal characters.
        tblMember.setId(UUID.randomUUID().toString().replaceAll("-", ""));
        tblMember.setEmail(email);
        tblMember.setMobile(mobilePhone);
        tblMember.setSex(sex);
        tblMember.setBirthday(birthday);
        tblMember.setCreDate(DateUtil.getDateStr());
        save(tblMember);
        return JSON.toJSONString(ResultUtil.data(tblMember));
    }

    public void editMember(String id, String email, String mobilePhone, int sex, String birthday) {
        TblMember tblMember = MainActivity.dataBase.memberDao().getById(id);
        // An unknown id changes nothing and gives the caller no sign.
        if (tblMember == null) {
            return;
        }
        tblMember.setEmail(email);
        tblMember.setMobile(mobilePhone);
        tblMember.setSex(sex);
        tblMember.setBirthday(birthday);
        save(tblMember);
    }

    //分页查询会员
    public Map<String, Object> memberPage(int pageNumber, int pageSize) {
        List<TblMember> list = ListParam;
        int total = list.size();
        // pageNumber counts from 1: with 25 members, page 3 of size 10 gives start 20 and end 25,
        // and page 4 gives an empty list.
        int start = Math.min((pageNumber - 1) * pageSize, total);
        int end = Math.min(start + pageSize, total);
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("total", total);
        returnMap.put("list", list.subList(start, end));
        return returnMap;
    }

    //存库并标记待上传, 然后上传
    private void save(TblMember tblMember) {
        MemberDao memberDao = MainActivity.dataBase.memberDao();
        // The flag is stored before the upload, so if the upload fails or the app stops, the next
        // initSendLoad still sends the row.
        tblMember.setUpFlag(1);
        memberDao.insert(tblMember);
        upload(memberDao, tblMember);
        ListParam = memberDao.getAll();
    }

    //上传成功后清除 up_flag
    private void upload(MemberDao memberDao, TblMember tblMember) {
        try {
            // On failure or exception the row stays flagged 1; on success the same object is
            // stored again with flag 0.
            if (ShopServer.post("/members", JSON.toJSONString(tblMember))) {
                tblMember.setUpFlag(0);
                memberDao.insert(tblMember);
            }
        } catch (Exception e) {
            Log.d("member", "upload: " + e.getMessage());
        }
    }
}
