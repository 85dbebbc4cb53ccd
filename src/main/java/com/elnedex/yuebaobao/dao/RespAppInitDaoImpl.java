package com.elnedex.yuebaobao.dao;

import android.database.Cursor;

import com.elnedex.yuebaobao.json.AppJsonParser;
import com.elnedex.yuebaobao.json.IntegerListJson;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

/**
 * Room-style store for the cached RespAppInit row. Each table column is bound by its position in
 * the INSERT column list, and each cursor column is read by its name.
 */
public final class RespAppInitDaoImpl implements AppInitStore {
    private final androidx.room.j database;

    private final androidx.room.c_2<RespAppInit> insertAdapter;

    private final androidx.room.p updateMemberStatusStatement;

    private final androidx.room.p updateVerifyStatusStatement;

    private final androidx.room.p updateDressStatement;

    private final androidx.room.p updateHomeImageUrlStatement;

    private final androidx.room.p updateDressUpHorseIdStatement;

    private final androidx.room.p updateJueweiStatement;

    private final androidx.room.p updateRecommendTotalStatement;

    private final androidx.room.p updateHasPaymentPwdStatement;

    public RespAppInitDaoImpl(androidx.room.j database) {
        this.database = database;
        // The column list in the INSERT and the bind indices below must stay in step. Adding,
        // removing or reordering a column means renumbering every later index. There are 71
        // columns and 71 placeholders, and a mismatch fails or shifts values into the wrong
        // columns.
        this.insertAdapter = new androidx.room.c_2<RespAppInit>(database) {
            @Override
            public String c() {
                // With INSERT OR REPLACE, writing a row whose key matches an existing one replaces
                // the whole row. Any column not set on the new value is overwritten with null or
                // with the primitive's current value.
                return "INSERT OR REPLACE INTO `RespAppInit` (`userId`,`insertTime`,`attentionCount`,`friendCount`,`fansCount`,`photoWallNum`,`photoWallNumMaxs`,`photoWalls`,`isShowAccost`,`accostUrl`,`dynamicNum`,`isSignIn`,`backpackMsg`,`voiceIntroduction`,`verifyStatus`,`duration`,`familyApplicationUrl`,`wechatBindStatus`,`wechatBindBtn`,`wechatBindUrl`,`maskedBallView`,`isUserMember`,`isExpire`,`grade`,`expire`,`headDressImgUrl`,`dressId`,`homeImageUrl`,`dressUpHorseId`,`memberCenterImg`,`memberCenterUrl`,`footPrintNum`,`anchorLevel`,`jueweiId`,`jueweiIsExpire`,`heartCount`,`heartTime`,`datingHallRoomId`,`sysDailyTaskEx`,`maskedBallViewNew`,`sysMenu`,`chatRoomConfigInfo`,`guardUser`,`recommendTotal`,`firstRecharge`,`isAllowExchangeSeat`,`giftsInSuccessionConfig`,`registerTime`,`newUserDescr`,`fristRechargeShowCountDown`,`emblemImageIcon`,`emblemId`,`chatRoomShowMsgSize`,`friendsSquareShowPart`,`isRecharge`,`liveVerified`,`oneLiveStatus`,`manyLiveStatus`,`beautyConfig`,`topBtnList_V260`,`downBtnList`,`flyBtnList_V260`,`peopleNearby`,`hasGiftBoxRedDot`,`hasGiftBoxRightName`,`backpackNewRedDot`,`backpackNewRightName`,`newUserShowBubble`,`totalCount`,`hasPrize`,`hasPaymentPwd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(b.g.a.f_2 stmt, RespAppInit value) {
                if (value.userId == null) {
                    stmt.d(1);
                } else {
                    stmt.a(1, value.userId);
                }

                if (value.insertTime == null) {
                    stmt.d(2);
                } else {
                    stmt.a(2, value.insertTime);
                }

                if (value.attentionCount == null) {
                    stmt.d(3);
                } else {
                    stmt.a(3, value.attentionCount);
                }

                if (value.friendCount == null) {
                    stmt.d(4);
                } else {
                    stmt.a(4, value.friendCount);
                }

                if (value.fansCount == null) {
                    stmt.d(5);
                } else {
                    stmt.a(5, value.fansCount);
                }

                // photoWallNum is a primitive with no null branch, so it is always written, even
                // as 0. The same applies to indices 16, 18, 19, 33, 34, 44 and 69.
                stmt.a(6, value.photoWallNum);
                String _tmp;
                // The integer list is stored as one JSON text column. A null result from the
                // converter, for example from a null list, is stored as SQL NULL. The read path
                // parses it back with IntegerListJson.parseIntegerList.
                _tmp = IntegerListJson.toJsonIntegerList(value.photoWallNumMaxs);
                if (_tmp == null) {
                    stmt.d(7);
                } else {
                    stmt.a(7, _tmp);
                }

                if (value.photoWalls == null) {
                    stmt.d(8);
                } else {
                    stmt.a(8, value.photoWalls);
                }

                if (value.isShowAccost == null) {
                    stmt.d(9);
                } else {
                    stmt.a(9, value.isShowAccost);
                }

                if (value.accostUrl == null) {
                    stmt.d(10);
                } else {
                    stmt.a(10, value.accostUrl);
                }

                if (value.dynamicNum == null) {
                    stmt.d(11);
                } else {
                    stmt.a(11, value.dynamicNum);
                }

                if (value.isSignIn == null) {
                    stmt.d(12);
                } else {
                    stmt.a(12, value.isSignIn);
                }

                if (value.backpackMsg == null) {
                    stmt.d(13);
                } else {
                    stmt.a(13, value.backpackMsg);
                }

                if (value.voiceIntroduction == null) {
                    stmt.d(14);
                } else {
                    stmt.a(14, value.voiceIntroduction);
                }

                if (value.verifyStatus == null) {
                    stmt.d(15);
                } else {
                    stmt.a(15, value.verifyStatus);
                }

                stmt.a(16, value.duration);
                if (value.familyApplicationUrl == null) {
                    stmt.d(17);
                } else {
                    stmt.a(17, value.familyApplicationUrl);
                }

                stmt.a(18, value.wechatBindStatus);
                stmt.a(19, value.wechatBindBtn);
                if (value.wechatBindUrl == null) {
                    stmt.d(20);
                } else {
                    stmt.a(20, value.wechatBindUrl);
                }

                if (value.maskedBallView == null) {
                    stmt.d(21);
                } else {
                    stmt.a(21, value.maskedBallView);
                }

                if (value.isUserMember == null) {
                    stmt.d(22);
                } else {
                    stmt.a(22, value.isUserMember);
                }

                if (value.isExpire == null) {
                    stmt.d(23);
                } else {
                    stmt.a(23, value.isExpire);
                }

                if (value.grade == null) {
                    stmt.d(24);
                } else {
                    stmt.a(24, value.grade);
                }

                if (value.expire == null) {
                    stmt.d(25);
                } else {
                    stmt.a(25, value.expire);
                }

                if (value.headDressImgUrl == null) {
                    stmt.d(26);
                } else {
                    stmt.a(26, value.headDressImgUrl);
                }

                if (value.dressId == null) {
                    stmt.d(27);
                } else {
                    stmt.a(27, value.dressId);
                }

                if (value.homeImageUrl == null) {
                    stmt.d(28);
                } else {
                    stmt.a(28, value.homeImageUrl);
                }

                if (value.dressUpHorseId == null) {
                    stmt.d(29);
                } else {
                    stmt.a(29, value.dressUpHorseId);
                }

                if (value.memberCenterImg == null) {
                    stmt.d(30);
                } else {
                    stmt.a(30, value.memberCenterImg);
                }

                if (value.memberCenterUrl == null) {
                    stmt.d(31);
                } else {
                    stmt.a(31, value.memberCenterUrl);
                }

                if (value.footPrintNum == null) {
                    stmt.d(32);
                } else {
                    stmt.a(32, value.footPrintNum);
                }

                stmt.a(33, value.anchorLevel);
                stmt.a(34, value.jueweiId);
                if (value.jueweiIsExpire == null) {
                    stmt.d(35);
                } else {
                    stmt.a(35, value.jueweiIsExpire);
                }

                if (value.heartCount == null) {
                    stmt.d(36);
                } else {
                    stmt.a(36, value.heartCount);
                }

                if (value.heartTime == null) {
                    stmt.d(37);
                } else {
                    stmt.a(37, value.heartTime);
                }

                if (value.datingHallRoomId == null) {
                    stmt.d(38);
                } else {
                    stmt.a(38, value.datingHallRoomId);
                }

                // Nested objects and lists are serialised to JSON text by AppJsonParser. Each
                // writer here has a matching parser in the read method, and the two must stay
                // paired, or a stored value will not read back.
                String _tmp_1;
                _tmp_1 = AppJsonParser.toJsonLineConfig(value.sysDailyTaskEx);
                if (_tmp_1 == null) {
                    stmt.d(39);
                } else {
                    stmt.a(39, _tmp_1);
                }

                String _tmp_2;
                _tmp_2 = AppJsonParser.toJsonLineConfig(value.maskedBallViewNew);
                if (_tmp_2 == null) {
                    stmt.d(40);
                } else {
                    stmt.a(40, _tmp_2);
                }

                String _tmp_3;
                _tmp_3 = AppJsonParser.toJsonSysMenuItems(value.sysMenu);
                if (_tmp_3 == null) {
                    stmt.d(41);
                } else {
                    stmt.a(41, _tmp_3);
                }

                String _tmp_4;
                _tmp_4 = AppJsonParser.toJsonChatRoomConfigInfo(value.chatRoomConfigInfo);
                if (_tmp_4 == null) {
                    stmt.d(42);
                } else {
                    stmt.a(42, _tmp_4);
                }

                String _tmp_5;
                _tmp_5 = AppJsonParser.toJsonGuardUser(value.guardUser);
                if (_tmp_5 == null) {
                    stmt.d(43);
                } else {
                    stmt.a(43, _tmp_5);
                }

                stmt.a(44, value.recommendTotal);
                if (value.firstRecharge == null) {
                    stmt.d(45);
                } else {
                    stmt.a(45, value.firstRecharge);
                }

                if (value.isAllowExchangeSeat == null) {
                    stmt.d(46);
                } else {
                    stmt.a(46, value.isAllowExchangeSeat);
                }

                String _tmp_6;
                _tmp_6 = AppJsonParser.toJsonIntArrayMap(value.giftsInSuccessionConfig);
                if (_tmp_6 == null) {
                    stmt.d(47);
                } else {
                    stmt.a(47, _tmp_6);
                }

                if (value.registerTime == null) {
                    stmt.d(48);
                } else {
                    stmt.a(48, value.registerTime);
                }

                if (value.newUserDescr == null) {
                    stmt.d(49);
                } else {
                    stmt.a(49, value.newUserDescr);
                }

                if (value.fristRechargeShowCountDown == null) {
                    stmt.d(50);
                } else {
                    stmt.a(50, value.fristRechargeShowCountDown);
                }

                if (value.emblemImageIcon == null) {
                    stmt.d(51);
                } else {
                    stmt.a(51, value.emblemImageIcon);
                }

                if (value.emblemId == null) {
                    stmt.d(52);
                } else {
                    stmt.a(52, value.emblemId);
                }

                if (value.chatRoomShowMsgSize == null) {
                    stmt.d(53);
                } else {
                    stmt.a(53, value.chatRoomShowMsgSize);
                }

                if (value.friendsSquareShowPart == null) {
                    stmt.d(54);
                } else {
                    stmt.a(54, value.friendsSquareShowPart);
                }

                if (value.isRecharge == null) {
                    stmt.d(55);
                } else {
                    stmt.a(55, value.isRecharge);
                }

                if (value.liveVerified == null) {
                    stmt.d(56);
                } else {
                    stmt.a(56, value.liveVerified);
                }

                if (value.oneLiveStatus == null) {
                    stmt.d(57);
                } else {
                    stmt.a(57, value.oneLiveStatus);
                }

                if (value.manyLiveStatus == null) {
                    stmt.d(58);
                } else {
                    stmt.a(58, value.manyLiveStatus);
                }

                // beautyConfig goes through its getter here and through setBeautyConfig on read,
                // unlike the other fields, which are accessed directly.
                if (value.getBeautyConfig() == null) {
                    stmt.d(59);
                } else {
                    stmt.a(59, value.getBeautyConfig());
                }

                String _tmp_7;
                _tmp_7 = AppJsonParser.toJsonSysMenuItems(value.topBtnList_V260);
                if (_tmp_7 == null) {
                    stmt.d(60);
                } else {
                    stmt.a(60, _tmp_7);
                }

                String _tmp_8;
                _tmp_8 = AppJsonParser.toJsonSysMenuItems(value.downBtnList);
                if (_tmp_8 == null) {
                    stmt.d(61);
                } else {
                    stmt.a(61, _tmp_8);
                }

                String _tmp_9;
                _tmp_9 = AppJsonParser.toJsonSysMenuItems(value.flyBtnList_V260);
                if (_tmp_9 == null) {
                    stmt.d(62);
                } else {
                    stmt.a(62, _tmp_9);
                }

                String _tmp_10;
                _tmp_10 = AppJsonParser.toJsonSysMenuItems(value.peopleNearby);
                if (_tmp_10 == null) {
                    stmt.d(63);
                } else {
                    stmt.a(63, _tmp_10);
                }

                if (value.hasGiftBoxRedDot == null) {
                    stmt.d(64);
                } else {
                    stmt.a(64, value.hasGiftBoxRedDot);
                }

                if (value.hasGiftBoxRightName == null) {
                    stmt.d(65);
                } else {
                    stmt.a(65, value.hasGiftBoxRightName);
                }

                if (value.backpackNewRedDot == null) {
                    stmt.d(66);
                } else {
                    stmt.a(66, value.backpackNewRedDot);
                }

                if (value.backpackNewRightName == null) {
                    stmt.d(67);
                } else {
                    stmt.a(67, value.backpackNewRightName);
                }

                if (value.newUserShowBubble == null) {
                    stmt.d(68);
                } else {
                    stmt.a(68, value.newUserShowBubble);
                }

                // totalCount is bound unconditionally as a primitive, so a missing value is stored
                // as 0, not NULL.
                stmt.a(69, value.totalCount);
                if (value.hasPrize == null) {
                    stmt.d(70);
                } else {
                    stmt.a(70, value.hasPrize);
                }

                if (value.hasPaymentPwd == null) {
                    stmt.d(71);
                } else {
                    stmt.a(71, value.hasPaymentPwd);
                }

            }
        };
        this.updateMemberStatusStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                // Only the four membership columns change. A null userId binds NULL, and since
                // `userId = NULL` is never true in SQL, no row is updated.
                final String _query = "UPDATE RespAppInit SET isUserMember = ?, isExpire = ?, grade = ?, expire = ? WHERE userId = ?";
                return _query;
            }
        };
        new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "DELETE FROM RespAppInit";
                return _query;
            }
        };
        new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET photoWalls = ? WHERE userId == ?";
                return _query;
            }
        };
        // Parameter order is verifyStatus, voiceIntroduction, duration, userId. Callers must pass
        // arguments in that order.
        this.updateVerifyStatusStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET verifyStatus = ?, voiceIntroduction = ?, duration = ? WHERE userId == ?";
                return _query;
            }
        };
        this.updateDressStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET dressId = ?, headDressImgUrl = ? WHERE userId == ?";
                return _query;
            }
        };
        this.updateHomeImageUrlStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET homeImageUrl = ? WHERE userId == ?";
                return _query;
            }
        };
        this.updateDressUpHorseIdStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET dressUpHorseId = ? WHERE userId == ?";
                return _query;
            }
        };
        this.updateJueweiStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET jueweiId = ?, jueweiIsExpire = ? WHERE userId == ?";
                return _query;
            }
        };
        this.updateRecommendTotalStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET recommendTotal = ? WHERE userId == ?";
                return _query;
            }
        };
        // This statement has no WHERE clause, so it sets hasPaymentPwd on every row in the table,
        // not just one user's row.
        this.updateHasPaymentPwdStatement = new androidx.room.p(database) {
            @Override
            public String c() {
                final String _query = "UPDATE RespAppInit SET hasPaymentPwd = ?";
                return _query;
            }
        };
    }

    @Override
    public void a(RespAppInit respAppInit) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.a(respAppInit);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void b(String headImageUrl, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateHomeImageUrlStatement.a();
        if (headImageUrl == null) {
            stmt.d(1);
        } else {
            stmt.a(1, headImageUrl);
        }

        if (userId == null) {
            stmt.d(2);
        } else {
            stmt.a(2, userId);
        }

        // All parameters are bound before the write is executed. The prepared statement is handed
        // back in the finally block, so the same shared statement is released even when execution
        // throws.
        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateHomeImageUrlStatement.a(stmt);
        }
    }

    @Override
    public RespAppInit c(String userId) {
        final String _sql = "SELECT * from RespAppInit WHERE userId == ?";
        final androidx.room.m _statement = androidx.room.m.b(_sql, 1);
        if (userId == null) {
            _statement.d(1);
        } else {
            _statement.a(1, userId);
        }

        this.database.b();
        final Cursor _cursor = androidx.room.s.c_2.a(this.database, _statement, false, null);
        try {
            // Column indices are looked up by name, not by position. This keeps `SELECT *` reads
            // correct even if the table's physical column order differs from the entity's field
            // order.
            final int _cursorIndexOfUserId = androidx.room.s.b_2.a(_cursor, "userId");
            final int _cursorIndexOfInsertTime = androidx.room.s.b_2.a(_cursor, "insertTime");
            final int _cursorIndexOfAttentionCount = androidx.room.s.b_2.a(_cursor, "attentionCount");
            final int _cursorIndexOfFriendCount = androidx.room.s.b_2.a(_cursor, "friendCount");
            final int _cursorIndexOfFansCount = androidx.room.s.b_2.a(_cursor, "fansCount");
            final int _cursorIndexOfPhotoWallNum = androidx.room.s.b_2.a(_cursor, "photoWallNum");
            final int _cursorIndexOfPhotoWallNumMaxs = androidx.room.s.b_2.a(_cursor, "photoWallNumMaxs");
            final int _cursorIndexOfPhotoWalls = androidx.room.s.b_2.a(_cursor, "photoWalls");
            final int _cursorIndexOfIsShowAccost = androidx.room.s.b_2.a(_cursor, "isShowAccost");
            final int _cursorIndexOfAccostUrl = androidx.room.s.b_2.a(_cursor, "accostUrl");
            final int _cursorIndexOfDynamicNum = androidx.room.s.b_2.a(_cursor, "dynamicNum");
            final int _cursorIndexOfIsSignIn = androidx.room.s.b_2.a(_cursor, "isSignIn");
            final int _cursorIndexOfBackpackMsg = androidx.room.s.b_2.a(_cursor, "backpackMsg");
            final int _cursorIndexOfVoiceIntroduction = androidx.room.s.b_2.a(_cursor, "voiceIntroduction");
            final int _cursorIndexOfVerifyStatus = androidx.room.s.b_2.a(_cursor, "verifyStatus");
            final int _cursorIndexOfDuration = androidx.room.s.b_2.a(_cursor, "duration");
            final int _cursorIndexOfFamilyApplicationUrl = androidx.room.s.b_2.a(_cursor, "familyApplicationUrl");
            final int _cursorIndexOfWechatBindStatus = androidx.room.s.b_2.a(_cursor, "wechatBindStatus");
            final int _cursorIndexOfWechatBindBtn = androidx.room.s.b_2.a(_cursor, "wechatBindBtn");
            final int _cursorIndexOfWechatBindUrl = androidx.room.s.b_2.a(_cursor, "wechatBindUrl");
            final int _cursorIndexOfMaskedBallView = androidx.room.s.b_2.a(_cursor, "maskedBallView");
            final int _cursorIndexOfIsUserMember = androidx.room.s.b_2.a(_cursor, "isUserMember");
            final int _cursorIndexOfIsExpire = androidx.room.s.b_2.a(_cursor, "isExpire");
            final int _cursorIndexOfGrade = androidx.room.s.b_2.a(_cursor, "grade");
            final int _cursorIndexOfExpire = androidx.room.s.b_2.a(_cursor, "expire");
            final int _cursorIndexOfHeadDressImgUrl = androidx.room.s.b_2.a(_cursor, "headDressImgUrl");
            final int _cursorIndexOfDressId = androidx.room.s.b_2.a(_cursor, "dressId");
            final int _cursorIndexOfHomeImageUrl = androidx.room.s.b_2.a(_cursor, "homeImageUrl");
            final int _cursorIndexOfDressUpHorseId = androidx.room.s.b_2.a(_cursor, "dressUpHorseId");
            final int _cursorIndexOfMemberCenterImg = androidx.room.s.b_2.a(_cursor, "memberCenterImg");
            final int _cursorIndexOfMemberCenterUrl = androidx.room.s.b_2.a(_cursor, "memberCenterUrl");
            final int _cursorIndexOfFootPrintNum = androidx.room.s.b_2.a(_cursor, "footPrintNum");
            final int _cursorIndexOfAnchorLevel = androidx.room.s.b_2.a(_cursor, "anchorLevel");
            final int _cursorIndexOfJueweiId = androidx.room.s.b_2.a(_cursor, "jueweiId");
            final int _cursorIndexOfJueweiIsExpire = androidx.room.s.b_2.a(_cursor, "jueweiIsExpire");
            final int _cursorIndexOfHeartCount = androidx.room.s.b_2.a(_cursor, "heartCount");
            final int _cursorIndexOfHeartTime = androidx.room.s.b_2.a(_cursor, "heartTime");
            final int _cursorIndexOfDatingHallRoomId = androidx.room.s.b_2.a(_cursor, "datingHallRoomId");
            final int _cursorIndexOfSysDailyTaskEx = androidx.room.s.b_2.a(_cursor, "sysDailyTaskEx");
            final int _cursorIndexOfMaskedBallViewNew = androidx.room.s.b_2.a(_cursor, "maskedBallViewNew");
            final int _cursorIndexOfSysMenu = androidx.room.s.b_2.a(_cursor, "sysMenu");
            final int _cursorIndexOfChatRoomConfigInfo = androidx.room.s.b_2.a(_cursor, "chatRoomConfigInfo");
            final int _cursorIndexOfGuardUser = androidx.room.s.b_2.a(_cursor, "guardUser");
            final int _cursorIndexOfRecommendTotal = androidx.room.s.b_2.a(_cursor, "recommendTotal");
            final int _cursorIndexOfFirstRecharge = androidx.room.s.b_2.a(_cursor, "firstRecharge");
            final int _cursorIndexOfIsAllowExchangeSeat = androidx.room.s.b_2.a(_cursor, "isAllowExchangeSeat");
            final int _cursorIndexOfGiftsInSuccessionConfig = androidx.room.s.b_2.a(_cursor, "giftsInSuccessionConfig");
            final int _cursorIndexOfRegisterTime = androidx.room.s.b_2.a(_cursor, "registerTime");
            final int _cursorIndexOfNewUserDescr = androidx.room.s.b_2.a(_cursor, "newUserDescr");
            final int _cursorIndexOfFristRechargeShowCountDown = androidx.room.s.b_2.a(_cursor, "fristRechargeShowCountDown");
            final int _cursorIndexOfEmblemImageIcon = androidx.room.s.b_2.a(_cursor, "emblemImageIcon");
            final int _cursorIndexOfEmblemId = androidx.room.s.b_2.a(_cursor, "emblemId");
            final int _cursorIndexOfChatRoomShowMsgSize = androidx.room.s.b_2.a(_cursor, "chatRoomShowMsgSize");
            final int _cursorIndexOfFriendsSquareShowPart = androidx.room.s.b_2.a(_cursor, "friendsSquareShowPart");
            final int _cursorIndexOfIsRecharge = androidx.room.s.b_2.a(_cursor, "isRecharge");
            final int _cursorIndexOfLiveVerified = androidx.room.s.b_2.a(_cursor, "liveVerified");
            final int _cursorIndexOfOneLiveStatus = androidx.room.s.b_2.a(_cursor, "oneLiveStatus");
            final int _cursorIndexOfManyLiveStatus = androidx.room.s.b_2.a(_cursor, "manyLiveStatus");
            final int _cursorIndexOfBeautyConfig = androidx.room.s.b_2.a(_cursor, "beautyConfig");
            final int _cursorIndexOfTopBtnListV260 = androidx.room.s.b_2.a(_cursor, "topBtnList_V260");
            final int _cursorIndexOfDownBtnList = androidx.room.s.b_2.a(_cursor, "downBtnList");
            final int _cursorIndexOfFlyBtnListV260 = androidx.room.s.b_2.a(_cursor, "flyBtnList_V260");
            final int _cursorIndexOfPeopleNearby = androidx.room.s.b_2.a(_cursor, "peopleNearby");
            final int _cursorIndexOfHasGiftBoxRedDot = androidx.room.s.b_2.a(_cursor, "hasGiftBoxRedDot");
            final int _cursorIndexOfHasGiftBoxRightName = androidx.room.s.b_2.a(_cursor, "hasGiftBoxRightName");
            final int _cursorIndexOfBackpackNewRedDot = androidx.room.s.b_2.a(_cursor, "backpackNewRedDot");
            final int _cursorIndexOfBackpackNewRightName = androidx.room.s.b_2.a(_cursor, "backpackNewRightName");
            final int _cursorIndexOfNewUserShowBubble = androidx.room.s.b_2.a(_cursor, "newUserShowBubble");
            final int _cursorIndexOfTotalCount = androidx.room.s.b_2.a(_cursor, "totalCount");
            final int _cursorIndexOfHasPrize = androidx.room.s.b_2.a(_cursor, "hasPrize");
            final int _cursorIndexOfHasPaymentPwd = androidx.room.s.b_2.a(_cursor, "hasPaymentPwd");
            final RespAppInit _result;
            // Only the first row is read. userId is used as the lookup key, so at most one row is
            // expected.
            if (_cursor.moveToFirst()) {
                _result = new RespAppInit();
                _result.userId = _cursor.getString(_cursorIndexOfUserId);
                // insertTime, footPrintNum and registerTime are boxed types. The isNull checks
                // keep a stored NULL as null instead of turning it into 0.
                if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                    _result.insertTime = null;
                } else {
                    _result.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                }
                _result.attentionCount = _cursor.getString(_cursorIndexOfAttentionCount);
                _result.friendCount = _cursor.getString(_cursorIndexOfFriendCount);
                _result.fansCount = _cursor.getString(_cursorIndexOfFansCount);
                // Primitive columns read with getInt give 0 for a stored NULL, so after a round
                // trip a 0 and a missing value look the same.
                _result.photoWallNum = _cursor.getInt(_cursorIndexOfPhotoWallNum);
                // JSON columns are parsed back with the converters that wrote them. What a NULL or
                // malformed string yields depends on those parsers.
                _result.photoWallNumMaxs = IntegerListJson.parseIntegerList(_cursor.getString(_cursorIndexOfPhotoWallNumMaxs));
                _result.photoWalls = _cursor.getString(_cursorIndexOfPhotoWalls);
                _result.isShowAccost = _cursor.getString(_cursorIndexOfIsShowAccost);
                _result.accostUrl = _cursor.getString(_cursorIndexOfAccostUrl);
                _result.dynamicNum = _cursor.getString(_cursorIndexOfDynamicNum);
                _result.isSignIn = _cursor.getString(_cursorIndexOfIsSignIn);
                _result.backpackMsg = _cursor.getString(_cursorIndexOfBackpackMsg);
                _result.voiceIntroduction = _cursor.getString(_cursorIndexOfVoiceIntroduction);
                _result.verifyStatus = _cursor.getString(_cursorIndexOfVerifyStatus);
                _result.duration = _cursor.getInt(_cursorIndexOfDuration);
                _result.familyApplicationUrl = _cursor.getString(_cursorIndexOfFamilyApplicationUrl);
                _result.wechatBindStatus = _cursor.getInt(_cursorIndexOfWechatBindStatus);
                _result.wechatBindBtn = _cursor.getInt(_cursorIndexOfWechatBindBtn);
                _result.wechatBindUrl = _cursor.getString(_cursorIndexOfWechatBindUrl);
                _result.maskedBallView = _cursor.getString(_cursorIndexOfMaskedBallView);
                _result.isUserMember = _cursor.getString(_cursorIndexOfIsUserMember);
                _result.isExpire = _cursor.getString(_cursorIndexOfIsExpire);
                _result.grade = _cursor.getString(_cursorIndexOfGrade);
                _result.expire = _cursor.getString(_cursorIndexOfExpire);
                _result.headDressImgUrl = _cursor.getString(_cursorIndexOfHeadDressImgUrl);
                _result.dressId = _cursor.getString(_cursorIndexOfDressId);
                _result.homeImageUrl = _cursor.getString(_cursorIndexOfHomeImageUrl);
                _result.dressUpHorseId = _cursor.getString(_cursorIndexOfDressUpHorseId);
                _result.memberCenterImg = _cursor.getString(_cursorIndexOfMemberCenterImg);
                _result.memberCenterUrl = _cursor.getString(_cursorIndexOfMemberCenterUrl);
                if (_cursor.isNull(_cursorIndexOfFootPrintNum)) {
                    _result.footPrintNum = null;
                } else {
                    _result.footPrintNum = _cursor.getInt(_cursorIndexOfFootPrintNum);
                }
                _result.anchorLevel = _cursor.getInt(_cursorIndexOfAnchorLevel);
                _result.jueweiId = _cursor.getInt(_cursorIndexOfJueweiId);
                _result.jueweiIsExpire = _cursor.getString(_cursorIndexOfJueweiIsExpire);
                _result.heartCount = _cursor.getString(_cursorIndexOfHeartCount);
                _result.heartTime = _cursor.getString(_cursorIndexOfHeartTime);
                _result.datingHallRoomId = _cursor.getString(_cursorIndexOfDatingHallRoomId);
                _result.sysDailyTaskEx = AppJsonParser.parseLineConfig(_cursor.getString(_cursorIndexOfSysDailyTaskEx));
                _result.maskedBallViewNew = AppJsonParser.parseLineConfig(_cursor.getString(_cursorIndexOfMaskedBallViewNew));
                _result.sysMenu = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfSysMenu));
                _result.chatRoomConfigInfo = AppJsonParser.parseChatRoomConfigInfo(_cursor.getString(_cursorIndexOfChatRoomConfigInfo));
                _result.guardUser = AppJsonParser.parseGuardUser(_cursor.getString(_cursorIndexOfGuardUser));
                _result.recommendTotal = _cursor.getInt(_cursorIndexOfRecommendTotal);
                _result.firstRecharge = _cursor.getString(_cursorIndexOfFirstRecharge);
                _result.isAllowExchangeSeat = _cursor.getString(_cursorIndexOfIsAllowExchangeSeat);
                _result.giftsInSuccessionConfig = AppJsonParser.parseIntArrayMap(_cursor.getString(_cursorIndexOfGiftsInSuccessionConfig));
                if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
                    _result.registerTime = null;
                } else {
                    _result.registerTime = _cursor.getLong(_cursorIndexOfRegisterTime);
                }
                _result.newUserDescr = _cursor.getString(_cursorIndexOfNewUserDescr);
                _result.fristRechargeShowCountDown = _cursor.getString(_cursorIndexOfFristRechargeShowCountDown);
                _result.emblemImageIcon = _cursor.getString(_cursorIndexOfEmblemImageIcon);
                _result.emblemId = _cursor.getString(_cursorIndexOfEmblemId);
                _result.chatRoomShowMsgSize = _cursor.getString(_cursorIndexOfChatRoomShowMsgSize);
                _result.friendsSquareShowPart = _cursor.getString(_cursorIndexOfFriendsSquareShowPart);
                _result.isRecharge = _cursor.getString(_cursorIndexOfIsRecharge);
                _result.liveVerified = _cursor.getString(_cursorIndexOfLiveVerified);
                _result.oneLiveStatus = _cursor.getString(_cursorIndexOfOneLiveStatus);
                _result.manyLiveStatus = _cursor.getString(_cursorIndexOfManyLiveStatus);
                _result.setBeautyConfig(_cursor.getString(_cursorIndexOfBeautyConfig));
                _result.topBtnList_V260 = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfTopBtnListV260));
                _result.downBtnList = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfDownBtnList));
                _result.flyBtnList_V260 = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfFlyBtnListV260));
                _result.peopleNearby = AppJsonParser.parseSysMenuItems(_cursor.getString(_cursorIndexOfPeopleNearby));
                _result.hasGiftBoxRedDot = _cursor.getString(_cursorIndexOfHasGiftBoxRedDot);
                _result.hasGiftBoxRightName = _cursor.getString(_cursorIndexOfHasGiftBoxRightName);
                _result.backpackNewRedDot = _cursor.getString(_cursorIndexOfBackpackNewRedDot);
                _result.backpackNewRightName = _cursor.getString(_cursorIndexOfBackpackNewRightName);
                _result.newUserShowBubble = _cursor.getString(_cursorIndexOfNewUserShowBubble);
                _result.totalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                _result.hasPrize = _cursor.getString(_cursorIndexOfHasPrize);
                _result.hasPaymentPwd = _cursor.getString(_cursorIndexOfHasPaymentPwd);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public int a(String userIsMember, String isExpire, String grade, String expire, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateMemberStatusStatement.a();
        if (userIsMember == null) {
            stmt.d(1);
        } else {
            stmt.a(1, userIsMember);
        }

        if (isExpire == null) {
            stmt.d(2);
        } else {
            stmt.a(2, isExpire);
        }

        if (grade == null) {
            stmt.d(3);
        } else {
            stmt.a(3, grade);
        }

        if (expire == null) {
            stmt.d(4);
        } else {
            stmt.a(4, expire);
        }

        if (userId == null) {
            stmt.d(5);
        } else {
            stmt.a(5, userId);
        }

        this.database.c();
        try {
            // The count is captured before the commit step, so it reflects this statement alone.
            final int _result = stmt.p();
            this.database.k();
            return _result;
        } finally {
            this.database.e();
            this.updateMemberStatusStatement.a(stmt);
        }
    }

    @Override
    public RespAppInit.ChatRoomConfigInfoEntity b(String userId) {
        final String _sql = "SELECT chatRoomConfigInfo from RespAppInit WHERE userId == ?";
        final androidx.room.m _statement = androidx.room.m.b(_sql, 1);
        if (userId == null) {
            _statement.d(1);
        } else {
            _statement.a(1, userId);
        }

        this.database.b();
        final Cursor _cursor = androidx.room.s.c_2.a(this.database, _statement, false, null);
        try {
            final RespAppInit.ChatRoomConfigInfoEntity _result;
            if (_cursor.moveToFirst()) {
                _result = AppJsonParser.parseChatRoomConfigInfo(_cursor.getString(0));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void a(String voiceUrl, String voiceDuration, int requestParamsSucc, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateVerifyStatusStatement.a();
        if (voiceUrl == null) {
            stmt.d(1);
        } else {
            stmt.a(1, voiceUrl);
        }

        if (voiceDuration == null) {
            stmt.d(2);
        } else {
            stmt.a(2, voiceDuration);
        }

        // duration is an int, so it is bound directly with no null branch.
        stmt.a(3, requestParamsSucc);
        if (userId == null) {
            stmt.d(4);
        } else {
            stmt.a(4, userId);
        }

        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateVerifyStatusStatement.a(stmt);
        }
    }

    @Override
    public void a(String dressId, String headDressImgUrl, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateDressStatement.a();
        if (dressId == null) {
            stmt.d(1);
        } else {
            stmt.a(1, dressId);
        }

        if (headDressImgUrl == null) {
            stmt.d(2);
        } else {
            stmt.a(2, headDressImgUrl);
        }

        if (userId == null) {
            stmt.d(3);
        } else {
            stmt.a(3, userId);
        }

        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateDressStatement.a(stmt);
        }
    }

    @Override
    public void a(String dressUpHorseId, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateDressUpHorseIdStatement.a();
        if (dressUpHorseId == null) {
            stmt.d(1);
        } else {
            stmt.a(1, dressUpHorseId);
        }

        if (userId == null) {
            stmt.d(2);
        } else {
            stmt.a(2, userId);
        }

        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateDressUpHorseIdStatement.a(stmt);
        }
    }

    @Override
    public void a(int jueweiId, String jueweiIsExpire, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateJueweiStatement.a();
        stmt.a(1, jueweiId);
        if (jueweiIsExpire == null) {
            stmt.d(2);
        } else {
            stmt.a(2, jueweiIsExpire);
        }

        if (userId == null) {
            stmt.d(3);
        } else {
            stmt.a(3, userId);
        }

        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateJueweiStatement.a(stmt);
        }
    }

    @Override
    public void a(int recommendTotal, String userId) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateRecommendTotalStatement.a();
        stmt.a(1, recommendTotal);
        if (userId == null) {
            stmt.d(2);
        } else {
            stmt.a(2, userId);
        }

        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateRecommendTotalStatement.a(stmt);
        }
    }

    @Override
    public void a(String hasPaymentPwd) {
        this.database.b();
        b.g.a.f_2 stmt = this.updateHasPaymentPwdStatement.a();
        if (hasPaymentPwd == null) {
            stmt.d(1);
        } else {
            stmt.a(1, hasPaymentPwd);
        }

        this.database.c();
        try {
            stmt.p();
            this.database.k();
        } finally {
            this.database.e();
            this.updateHasPaymentPwdStatement.a(stmt);
        }
    }
}
