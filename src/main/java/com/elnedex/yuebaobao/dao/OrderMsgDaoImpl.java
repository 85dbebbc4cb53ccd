/*
 * Room data access for OrderMsgEntity rows: the constructor builds SQL statement objects against
 * one RoomDatabase, and updateStatus runs the account-and-user delete through the one statement
 * kept in a field. The insert and update adapters bind an entity's 21 fields in column order, and
 * the update binds msgId a 22nd time for its WHERE clause. updateStatus checks it is not inside a
 * suspending transaction, acquires the shared statement, binds its two arguments, executes inside
 * a database transaction and then releases the statement.
 */
package com.elnedex.yuebaobao.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnedex.yuebaobao.db.entity.OrderMsgEntity;

/**
 * Implements AttireMountDao2 over Room; updateStatus is the only public method here, and it relies
 * on the database and statement fields set in the constructor.
 */
public final class OrderMsgDaoImpl implements AttireMountDao2 {

    /**
     * The database that every statement below is built against; updateStatus also uses it for its
     * transaction and for the suspending-transaction check.
     */
    private final RoomDatabase deleteByAccountAndUser;

    /**
     * Kept for reuse across calls: a DELETE matching msgAccount at index 1 and userId at index 2.
     */
    private final SharedSQLiteStatement deleteByAccountStatement;

    /**
     * Gives each adapter and statement the same database; a SharedSQLiteStatement only compiles
     * its SQL when it is first acquired, so building them here runs no SQL.
     */
    public OrderMsgDaoImpl(RoomDatabase database) {
        deleteByAccountAndUser = database;
        // Binds an entity into an INSERT whose 21 placeholders follow the column list in
        // createQuery, so index n here must name the same column as position n there; reordering
        // one side without the other writes values into the wrong columns.
        new EntityInsertionAdapter<OrderMsgEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, OrderMsgEntity value) {
                // Each nullable string goes through bindNull when absent, so the column stores SQL
                // NULL rather than a bound string.
                if (value.getMsgId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsgId());
                }
                if (value.getMsgAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsgAccount());
                }
                // msgTime, startTime and orderNum are bound with bindLong and have no null branch,
                // unlike the string fields.
                stmt.bindLong(3, value.getMsgTime());
                if (value.getOrderId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrderId());
                }
                if (value.getOrderState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOrderState());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getHeadImg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHeadImg());
                }
                if (value.getServiceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getServiceId());
                }
                if (value.getServiceName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getServiceName());
                }
                if (value.getServiceUnit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getServiceUnit());
                }
                stmt.bindLong(11, value.getStartTime());
                stmt.bindLong(12, value.getOrderNum());
                if (value.getPosition() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPosition());
                }
                if (value.getCancelReason() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCancelReason());
                }
                if (value.getIsSender() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIsSender());
                }
                if (value.getAppraise() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAppraise());
                }
                if (value.getStartContent() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStartContent());
                }
                if (value.getStartState() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStartState());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRemark());
                }
                if (value.getActualCost() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getActualCost());
                }
                if (value.getPayNumDesc() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPayNumDesc());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a uniqueness or other
                // constraint instead of raising an error, so inserting a duplicate key leaves the
                // stored row unchanged.
                return "INSERT OR IGNORE INTO `OrderMsgEntity` (`msgId`,`msgAccount`,`msgTime`,`orderId`,`orderState`,`userId`,`headImg`,`serviceId`,`serviceName`,`serviceUnit`,`startTime`,`orderNum`,`position`,`cancelReason`,`isSender`,`appraise`,`startContent`,`startState`,`remark`,`actualCost`,`payNumDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same 21 fields in the same order as the insert adapter, then msgId once more
        // as the key of the WHERE clause.
        new EntityDeletionOrUpdateAdapter<OrderMsgEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, OrderMsgEntity value) {
                if (value.getMsgId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMsgId());
                }
                if (value.getMsgAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMsgAccount());
                }
                stmt.bindLong(3, value.getMsgTime());
                if (value.getOrderId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOrderId());
                }
                if (value.getOrderState() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOrderState());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getHeadImg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getHeadImg());
                }
                if (value.getServiceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getServiceId());
                }
                if (value.getServiceName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getServiceName());
                }
                if (value.getServiceUnit() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getServiceUnit());
                }
                stmt.bindLong(11, value.getStartTime());
                stmt.bindLong(12, value.getOrderNum());
                if (value.getPosition() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPosition());
                }
                if (value.getCancelReason() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCancelReason());
                }
                if (value.getIsSender() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIsSender());
                }
                if (value.getAppraise() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAppraise());
                }
                if (value.getStartContent() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getStartContent());
                }
                if (value.getStartState() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStartState());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getRemark());
                }
                if (value.getActualCost() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getActualCost());
                }
                if (value.getPayNumDesc() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getPayNumDesc());
                }
                // Index 22 fills the WHERE placeholder; for example, an entity with msgId "m1"
                // updates only rows whose msgId is "m1", and a null msgId matches no row because
                // NULL never compares equal.
                if (value.getMsgId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getMsgId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this one statement and undo its own
                // changes, while changes made earlier in an open transaction stay.
                return "UPDATE OR ABORT `OrderMsgEntity` SET `msgId` = ?,`msgAccount` = ?,`msgTime` = ?,`orderId` = ?,`orderState` = ?,`userId` = ?,`headImg` = ?,`serviceId` = ?,`serviceName` = ?,`serviceUnit` = ?,`startTime` = ?,`orderNum` = ?,`position` = ?,`cancelReason` = ?,`isSender` = ?,`appraise` = ?,`startContent` = ?,`startState` = ?,`remark` = ?,`actualCost` = ?,`payNumDesc` = ? WHERE `msgId` = ?";
            }
        };
        // Deletes rows that match both orderId (index 1) and userId (index 2).
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderMsgEntity WHERE orderId == ? AND userId == ?";
            }
        };
        // Deletes the rows with the given msgId.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderMsgEntity WHERE msgId == ?";
            }
        };
        // Placeholder order is appraise, then orderId, then orderState; only rows that match both
        // the order id and the state get the new appraise value.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE OrderMsgEntity SET appraise = ? WHERE orderId == ? AND orderState == ?";
            }
        };
        // The one statement kept for updateStatus; == is SQLite's equality operator, the same as
        // =.
        deleteByAccountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderMsgEntity WHERE msgAccount == ? AND userId == ?";
            }
        };
        // Deletes every row of the table and takes no arguments.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM OrderMsgEntity";
            }
        };
    }

    // Deletes all order messages of the given account and user in one transaction.
    @Override
    public void updateStatus(String msgAccount, String userId) {
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws before any statement is acquired.
        deleteByAccountAndUser.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, which must be handed back with release; the finally
        // block does this even when execution fails.
        SupportSQLiteStatement _stmt = deleteByAccountStatement.acquire();
        // A null argument binds SQL NULL, and msgAccount == NULL is never true, so a null account
        // or user deletes nothing.
        if (msgAccount == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, msgAccount);
        }
        if (userId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        deleteByAccountAndUser.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            deleteByAccountAndUser.setTransactionSuccessful();
        } finally {
            deleteByAccountAndUser.endTransaction();
            // Released only after the transaction has ended, so the next caller can reuse the same
            // compiled statement.
            deleteByAccountStatement.release(_stmt);
        }
    }
}
