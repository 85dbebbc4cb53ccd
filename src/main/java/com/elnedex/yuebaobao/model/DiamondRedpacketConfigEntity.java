package com.elnedex.yuebaobao.model;

/**
 * @Description: 钻石红包配置
 */
public class DiamondRedpacketConfigEntity {
        /**
         * red_bag_charge    红包服务费比例
         red_bag_money_one_max    单个红包最大金额
         red_bag_money_one_min    单个红包最小金额
         red_bag_money_total_max    总金额最大
         red_bag_num_max    最大数量
         red_bag_num_min    最小数量
         */


        public String red_bag_charge;
        /**
         * All limits arrive as strings and must be parsed before use.
         */
        public String red_bag_money_one_max;
        public String red_bag_money_one_min;
        public String red_bag_money_total_max;
        public String red_bag_num_max;
        public String red_bag_num_min;

}
