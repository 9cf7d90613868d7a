package com.elbero.hta.bean.fanhuiBean

/**
 * 作品专辑的种类列表
 */
class ClassificationBean {
    /**
     * data : {"classifyarray":[{"classifyid":"","title":"推荐"}]}
     */

    var data: DataBean? = null

    class DataBean {
        var classifyarray: List<ClassifyarrayBean>? = null

        class ClassifyarrayBean {
            /**
             * classifyid :
             * title : 推荐
             */

            var classifyid: String? = null
            // The category titled "推荐" gets the recommend page instead of a category page.
            var title: String? = null
        }
    }
}
