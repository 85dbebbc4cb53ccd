package com.elnedex.yuebaobao.dao;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.j;
import androidx.room.p;

import b.g.a.f_2;

import com.elnedex.yuebaobao.db.entity.OrderMsgEntity;

/**
 * Implements AttireMountDao2 over the `OrderMsgEntity` table; every statement below binds
 * parameters by 1-based position, matching the order of `?` in its SQL.
 */
public final class OrderMsgDaoImpl implements AttireMountDao2 {

    private final j deleteByAccountAndUser;

    private final p deleteByAccountStatement;

    public OrderMsgDaoImpl(j database) {
        deleteByAccountAndUser = database;
        // Binds one entity into the INSERT on line 121; slots 1 to 21 follow the column list of
        // that SQL, so adding or reordering a column must change both together.
        new c_2<OrderMsgEntity>(database) {
            @Override
            public void a(f_2 stmt, OrderMsgEntity value) {
                // Null object fields are bound with d(index) rather than a(index, value), so the
                // column receives SQL NULL.
                if (value.getMsgId() == null) {
                    stmt.d(1);
                } else {
                    stmt.a(1, value.getMsgId());
                }
                if (value.getMsgAccount() == null) {
                    stmt.d(2);
                } else {
                    stmt.a(2, value.getMsgAccount());
                }
                // msgTime, startTime and orderNum (slots 3, 11 and 12) are bound without a null
                // check, unlike every other field.
                stmt.a(3, value.getMsgTime());
                if (value.getOrderId() == null) {
                    stmt.d(4);
                } else {
                    stmt.a(4, value.getOrderId());
                }
                if (value.getOrderState() == null) {
                    stmt.d(5);
                } else {
                    stmt.a(5, value.getOrderState());
                }
                if (value.getUserId() == null) {
                    stmt.d(6);
                } else {
                    stmt.a(6, value.getUserId());
                }
                if (value.getHeadImg() == null) {
                    stmt.d(7);
                } else {
                    stmt.a(7, value.getHeadImg());
                }
                if (value.getServiceId() == null) {
                    stmt.d(8);
                } else {
                    stmt.a(8, value.getServiceId());
                }
                if (value.getServiceName() == null) {
                    stmt.d(9);
                } else {
                    stmt.a(9, value.getServiceName());
                }
                if (value.getServiceUnit() == null) {
                    stmt.d(10);
                } else {
                    stmt.a(10, value.getServiceUnit());
                }
                stmt.a(11, value.getStartTime());
                stmt.a(12, value.getOrderNum());
                if (value.getPosition() == null) {
                    stmt.d(13);
                } else {
                    stmt.a(13, value.getPosition());
                }
                if (value.getCancelReason() == null) {
                    stmt.d(14);
                } else {
                    stmt.a(14, value.getCancelReason());
                }
                if (value.getIsSender() == null) {
                    stmt.d(15);
                } else {
                    stmt.a(15, value.getIsSender());
                }
                if (value.getAppraise() == null) {
                    stmt.d(16);
                } else {
                    stmt.a(16, value.getAppraise());
                }
                if (value.getStartContent() == null) {
                    stmt.d(17);
                } else {
                    stmt.a(17, value.getStartContent());
                }
                if (value.getStartState() == null) {
                    stmt.d(18);
                } else {
                    stmt.a(18, value.getStartState());
                }
                if (value.getRemark() == null) {
                    stmt.d(19);
                } else {
                    stmt.a(19, value.getRemark());
                }
                if (value.getActualCost() == null) {
                    stmt.d(20);
                } else {
                    stmt.a(20, value.getActualCost());
                }
                if (value.getPayNumDesc() == null) {
                    stmt.d(21);
                } else {
                    stmt.a(21, value.getPayNumDesc());
                }
            }

            // OR IGNORE makes an insert that hits a constraint conflict leave the existing row
            // unchanged and not fail.
            @Override
            public String c() {
                return "INSERT OR IGNORE INTO `OrderMsgEntity` (`msgId`,`msgAccount`,`msgTime`,`orderId`,`orderState`,`userId`,`headImg`,`serviceId`,`serviceName`,`serviceUnit`,`startTime`,`orderNum`,`position`,`cancelReason`,`isSender`,`appraise`,`startContent`,`startState`,`remark`,`actualCost`,`payNumDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds one entity into the UPDATE on line 229; slots 1 to 21 set the columns in the same
        // order as the insert above.
        new b_2<OrderMsgEntity>(database) {
            @Override
            public void a(f_2 stmt, OrderMsgEntity value) {
                if (value.getMsgId() == null) {
                    stmt.d(1);
                } else {
                    stmt.a(1, value.getMsgId());
                }
                if (value.getMsgAccount() == null) {
                    stmt.d(2);
                } else {
                    stmt.a(2, value.getMsgAccount());
                }
                stmt.a(3, value.getMsgTime());
                if (value.getOrderId() == null) {
                    stmt.d(4);
                } else {
                    stmt.a(4, value.getOrderId());
                }
                if (value.getOrderState() == null) {
                    stmt.d(5);
                } else {
                    stmt.a(5, value.getOrderState());
                }
                if (value.getUserId() == null) {
                    stmt.d(6);
                } else {
                    stmt.a(6, value.getUserId());
                }
                if (value.getHeadImg() == null) {
                    stmt.d(7);
                } else {
                    stmt.a(7, value.getHeadImg());
                }
                if (value.getServiceId() == null) {
                    stmt.d(8);
                } else {
                    stmt.a(8, value.getServiceId());
                }
                if (value.getServiceName() == null) {
                    stmt.d(9);
                } else {
                    stmt.a(9, value.getServiceName());
                }
                if (value.getServiceUnit() == null) {
                    stmt.d(10);
                } else {
                    stmt.a(10, value.getServiceUnit());
                }
                stmt.a(11, value.getStartTime());
                stmt.a(12, value.getOrderNum());
                if (value.getPosition() == null) {
                    stmt.d(13);
                } else {
                    stmt.a(13, value.getPosition());
                }
                if (value.getCancelReason() == null) {
                    stmt.d(14);
                } else {
                    stmt.a(14, value.getCancelReason());
                }
                if (value.getIsSender() == null) {
                    stmt.d(15);
                } else {
                    stmt.a(15, value.getIsSender());
                }
                if (value.getAppraise() == null) {
                    stmt.d(16);
                } else {
                    stmt.a(16, value.getAppraise());
                }
                if (value.getStartContent() == null) {
                    stmt.d(17);
                } else {
                    stmt.a(17, value.getStartContent());
                }
                if (value.getStartState() == null) {
                    stmt.d(18);
                } else {
                    stmt.a(18, value.getStartState());
                }
                if (value.getRemark() == null) {
                    stmt.d(19);
                } else {
                    stmt.a(19, value.getRemark());
                }
                if (value.getActualCost() == null) {
                    stmt.d(20);
                } else {
                    stmt.a(20, value.getActualCost());
                }
                if (value.getPayNumDesc() == null) {
                    stmt.d(21);
                } else {
                    stmt.a(21, value.getPayNumDesc());
                }
                // Slot 22 is the WHERE `msgId` parameter, so the entity's current msgId is bound
                // twice: once as a new value and once to select the row.
                if (value.getMsgId() == null) {
                    stmt.d(22);
                } else {
                    stmt.a(22, value.getMsgId());
                }
            }

            @Override
            public String c() {
                // OR ABORT makes a constraint violation fail this statement rather than replacing
                // or skipping the row.
                return "UPDATE OR ABORT `OrderMsgEntity` SET `msgId` = ?,`msgAccount` = ?,`msgTime` = ?,`orderId` = ?,`orderState` = ?,`userId` = ?,`headImg` = ?,`serviceId` = ?,`serviceName` = ?,`serviceUnit` = ?,`startTime` = ?,`orderNum` = ?,`position` = ?,`cancelReason` = ?,`isSender` = ?,`appraise` = ?,`startContent` = ?,`startState` = ?,`remark` = ?,`actualCost` = ?,`payNumDesc` = ? WHERE `msgId` = ?";
            }
        };
        new p(database) {
            @Override
            public String c() {
                // `== ?` with a NULL argument never matches in SQL, so a null orderId or userId
                // deletes nothing.
                return "DELETE FROM OrderMsgEntity WHERE orderId == ? AND userId == ?";
            }
        };
        new p(database) {
            @Override
            public String c() {
                return "DELETE FROM OrderMsgEntity WHERE msgId == ?";
            }
        };
        new p(database) {
            @Override
            public String c() {
                return "UPDATE OrderMsgEntity SET appraise = ? WHERE orderId == ? AND orderState == ?";
            }
        };
        // Only this statement is kept in a field; updateStatus below is the method that runs it.
        deleteByAccountStatement = new p(database) {
            @Override
            public String c() {
                // Same NULL rule as above: a null msgAccount or userId matches no rows.
                return "DELETE FROM OrderMsgEntity WHERE msgAccount == ? AND userId == ?";
            }
        };
        new p(database) {
            @Override
            public String c() {
                // No WHERE clause: every row of the table is removed.
                return "DELETE FROM OrderMsgEntity";
            }
        };
    }

    // Deletes all order messages of the given account and user in one transaction.
    @Override
    public void updateStatus(String msgAccount, String userId) {
        deleteByAccountAndUser.b();
        // The statement is bound in the same 1, 2 order as the `?` markers in line 253.
        f_2 _stmt = deleteByAccountStatement.a();
        // A null argument binds SQL NULL, and because the SQL compares with `==` the delete then
        // removes no rows.
        if (msgAccount == null) {
            _stmt.d(1);
        } else {
            _stmt.a(1, msgAccount);
        }
        if (userId == null) {
            _stmt.d(2);
        } else {
            _stmt.a(2, userId);
        }
        deleteByAccountAndUser.c();
        try {
            // Execution happens only inside the try, so line 282 is skipped when it throws, while
            // the finally block still runs.
            _stmt.p();
            deleteByAccountAndUser.k();
        } finally {
            deleteByAccountAndUser.e();
            // The statement is handed back to deleteByAccountStatement on every path, including
            // when execution throws.
            deleteByAccountStatement.a(_stmt);
        }
    }
}
