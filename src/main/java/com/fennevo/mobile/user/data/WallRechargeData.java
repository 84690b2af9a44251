package com.fennevo.mobile.user.data;

import java.util.List;

public class WallRechargeData {
    private WalletFlowVOIPageBean walletFlowVOIPage;

    public WalletFlowVOIPageBean getWalletFlowVOIPage() {
        return walletFlowVOIPage;
    }

    public static class WalletFlowVOIPageBean {
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * A recharge record: a wallet flow row like the spending ones.
     */
    public static class RecordsBean extends WallSpendData.WallSpendListData {
    }
}
