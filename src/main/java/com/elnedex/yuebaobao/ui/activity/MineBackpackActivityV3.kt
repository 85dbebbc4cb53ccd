package com.elnedex.yuebaobao.ui.activity

import com.google.gson.reflect.TypeToken
import com.elnedex.yuebaobao.net.bean.resp.BackpackBtnBean

import java.util.ArrayList

class MineBackpackActivityV3 {
    class BackpackBtnListType internal constructor() : TypeToken<ArrayList<BackpackBtnBean>>()

}
