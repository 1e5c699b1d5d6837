/*
 * Saves each put-aside cart as one row in tbl_pending_cart holding the whole PendingCartVO as
 * JSON, keyed by the cart's id, and turns the rows back into objects when read.
 */
package com.example.app.sql;

import com.alibaba.fastjson.JSON;
import com.example.app.MainActivity;
import com.example.app.sql.bean.PendingCartVO;
import com.example.app.sql.bean.TblPendingCart;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 挂单: carts put aside, kept in tbl_pending_cart so that they outlive a restart.
 */
public class PendingCartService {
    private static final PendingCartService INSTANCE = new PendingCartService();

    public static PendingCartService getInstance() {
        return INSTANCE;
    }

    /**
     * A fresh list read from the table; changing it changes nothing stored.
     */
    public List<PendingCartVO> getPendingCartVOList() {
        return MainActivity.dataBase.pendingCartDao().getAll().stream()
                .map(o -> JSON.parseObject(o.getPendingCartVOJson(), PendingCartVO.class))
                .collect(Collectors.toList());
    }

    public void add(PendingCartVO pendingCartVO) {
        TblPendingCart tblPendingCart = new TblPendingCart();
        // The key is the cart's own id and insert replaces on conflict, so adding the same cart
        // again overwrites its row and refreshes updDate.
        tblPendingCart.setId(pendingCartVO.getId().toString());
        tblPendingCart.setPendingCartVOJson(JSON.toJSONString(pendingCartVO));
        tblPendingCart.setUpdDate(DateUtil.getDateStr());
        MainActivity.dataBase.pendingCartDao().insert(tblPendingCart);
    }

    public void removeId(String id) {
        // Deleting an id that is not stored does nothing.
        MainActivity.dataBase.pendingCartDao().deleteById(id);
    }
}
