package com.elnedex.yuebaobao.net.bean.req;

/**
 * <p>
 * 1、下单
 * <p>
 * 参数名      类型              必填              说明
 * 1. 	orderNum        	int               	Y        	下单数量   （表示服务时长）
 * 2. 	orderPrice             int               	Y        	原价   (下单单价*下单数量)
 * 3. 	actualCost             int               	Y          实际计算价格
 * 4. 	toUserId            String            Y          下单人  “，”分割字符串
 * 5. 	servicePriceId        String            	Y          服务项规格Id
 * 6. 	voucherId              String           	N          卡卷id
 */

public class ReqMakeServiceOrder extends BaseReqEntity {


    public Option options = new Option();
    public static class Option {

        //下单数量   （表示服务时长）
        public int orderNum;
        //原价   (下单单价*下单数量)
        public int orderPrice;
        //实际计算价格
        public int actualCost;
        //下单人  “，”分割字符串
        public String toUserId;
        //服务项规格Id
        public String servicePriceId;
        //卡卷id
        public String voucherId;
    }
}
