/*
 * Builds a dialog anchored to the bottom of the screen with three linked LoopView wheels filled
 * from the JSON asset city.txt, parsed into AddressBean. The wheels show the province names, the
 * cities of the chosen province and the nodes of the chosen city. Builder collects optional
 * starting names and the callback; create parses the asset, fills the wheels, picks their start
 * positions and wires listeners so that changing a wheel refills the wheels below it. Finish reads
 * the three shown names and passes them to onDateSelected. Cancel only dismisses the dialog and
 * calls onCancel.
 */
package com.elbero.hta.util.timedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.elbero.hta.R;
import com.elbero.hta.bean.fanhuiBean.AddressBean;

import java.io.InputStream;
import java.util.ArrayList;


/**
 * Decription:城市选择器
 */

public class CityPickerDialog extends Dialog{

    /**
     * Both fields are static; params is set only while the finish button of a dialog reads its
     * own wheels through getCurrDateValues, and is cleared right after.
     */
    private static Params params;
    /**
     * Every create call overwrites this field, and the wheel listeners read it, so it holds
     * whichever parse ran last.
     */
    private static AddressBean addressBean;

    public CityPickerDialog(Context context, int style){
        super(context, style);
    }

    private void setParams(Params params){
        CityPickerDialog.params = params;
    }

    /**
     * Returns the current values of the first, second and third wheels, in that order. params must
     * be non-null, which holds only between the two setParams calls in the finish handler.
     */
    private static final String[] getCurrDateValues(){
        return new String[]{
                params.loopSheng.getCurrentItemValue(),
                params.loopShi.getCurrentItemValue(),
                params.loopQu.getCurrentItemValue()
        };
    }


    /**
     * The setters return this so calls can be chained. A starting name that is null or not found
     * in the data leaves its wheel at index 0.
     */
    public static class Builder {

        private final Context context;
        private final Params params;
        private String selectloopSheng,selectloopShi,selectloopQu;

        public Builder setSelectloopSheng(String selectloopSheng) {
            this.selectloopSheng = selectloopSheng;
            return this;
        }

        public Builder setSelectloopShi(String selectloopShi) {
            this.selectloopShi = selectloopShi;
            return this;
        }

        public Builder setSelectloopQu(String selectloopQu) {
            this.selectloopQu = selectloopQu;
            return this;
        }
        public Builder(Context context){
            this.context = context;
            this.params = new Params();
        }

        /**
         * Must be set before either button is clicked, because both the cancel and finish handlers
         * call params.callback with no null check.
         */
        public Builder setOnDateSelectedListener(OnDateSelectedListener listener){
            params.callback = listener;
            return this;
        }

        public CityPickerDialog create(){
            // shadow chooses between the two no-title themes, and it starts as true in Params.
            final CityPickerDialog dialog = new CityPickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_city, null);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    params.callback.onCancel();
                }
            });
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            try {
                //通过管理器打开文件并读取
                InputStream is = assetManager.open("city.txt");
                // The whole asset is read in one call into a buffer sized by available(), then
                // decoded as UTF-8 JSON into the static addressBean.
                int lenght = is.available();

                byte[]  buffer = new byte[lenght];
                is.read(buffer);
                is.close();
                String result = new String(buffer, "UTF-8");
                Gson gson = new Gson();
                addressBean = gson.fromJson(result, AddressBean.class);
            } catch (Exception e) {
                // On any read or parse exception the stack trace is printed, and addressBean keeps
                // its previous value, which the setup below goes on to use.
                e.printStackTrace();
            }

            final LoopView loopSheng = (LoopView) view.findViewById(R.id.loop_year);
            final LoopView loopShi = (LoopView) view.findViewById(R.id.loop_month);
            final LoopView loopQu = (LoopView) view.findViewById(R.id.loop_day);
            final ArrayList<String> shengList = new ArrayList<>();
            for (int i=0;i<addressBean.getProvinceBean().size();i++){
                shengList.add(addressBean.getProvinceBean().get(i).getName());
            }
            loopSheng.setArrayList(shengList);
            int loopShengPosition = 0;
            if (selectloopSheng != null) {
                // The loop has no break, so with duplicate names the last match wins. For example,
                // a name found at indices 2 and 5 gives 5, and an unmatched name leaves position
                // 0.
                for (int i=0;i<addressBean.getProvinceBean().size();i++){
                    if (addressBean.getProvinceBean().get(i).getName().equals(selectloopSheng)){
                        loopShengPosition = i;
                    }
                }
                loopSheng.setCurrentItem(loopShengPosition);
            }else {
                loopSheng.setCurrentItem(0);
            }
            loopSheng.setNotLoop();

            final ArrayList<String> shiList = new ArrayList<>();
            // The second wheel is filled from the province at loopShengPosition, so a starting
            // city is found only if it belongs to that province.
            for (int i=0;i<addressBean.getProvinceBean().get(loopShengPosition).getCitylist().size();i++){
                shiList.add(addressBean.getProvinceBean().get(loopShengPosition).getCitylist().get(i).getName());
            }
            loopShi.setArrayList(shiList);
            int loopShiPosition = 0;
            if (selectloopShi != null) {
                for (int i=0;i<addressBean.getProvinceBean().get(loopShengPosition).getCitylist().size();i++){
                    if (addressBean.getProvinceBean().get(loopShengPosition).getCitylist().get(i).getName().equals(selectloopShi)){
                        loopShiPosition = i;
                    }
                }
                loopShi.setCurrentItem(loopShiPosition);
            }else {
                loopShi.setCurrentItem(0);
            }
            loopShi.setNotLoop();

            final ArrayList<String> quList = new ArrayList<>();
            // Nodes come from the city at loopShiPosition within that province, and the same
            // search (last match wins, default 0) sets the third wheel's start.
            for (int i=0;i<addressBean.getProvinceBean().get(loopShengPosition).getCitylist().get(loopShiPosition).getNodelist().size();i++){
                quList.add(addressBean.getProvinceBean().get(loopShengPosition).getCitylist().get(loopShiPosition).getNodelist().get(i).getName());
            }
            loopQu.setArrayList(quList);
            int loopQuPosition = 0;
            if (selectloopQu != null) {
                for (int i=0;i<addressBean.getProvinceBean().get(loopShengPosition).getCitylist().get(loopShiPosition).getNodelist().size();i++){
                    if (addressBean.getProvinceBean().get(loopShengPosition).getCitylist().get(loopShiPosition).getNodelist().get(i).getName().equals(selectloopQu)){
                        loopQuPosition = i;
                    }
                }
                loopQu.setCurrentItem(loopQuPosition);
            }else {
                loopQu.setCurrentItem(0);
            }
            loopQu.setNotLoop();
            // The initial city and district indices are applied once, on the first run of the
            // listeners; later province or city changes start at 0.
            final int[] finalLoopShiPosition = {loopShiPosition};
            final int[] finalLoopQuPosition = {loopQuPosition};
            // Each province change rebuilds shiList in place and installs a new city listener that
            // captures this position. Later city changes therefore read the nodes of the province
            // now shown.
            loopSheng.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int position) {
                    shiList.clear();
                    for (int i=0;i<addressBean.getProvinceBean().get(position).getCitylist().size();i++){
                        shiList.add(addressBean.getProvinceBean().get(position).getCitylist().get(i).getName());
                    }
                    loopShi.setArrayList(shiList);
                    // The city listener for this province goes in before the city is selected, so
                    // selecting it refreshes loopQu.
                    loopShi.setListener(new LoopListener() {
                        @Override
                        public void onItemSelect(int item) {
                            quList.clear();
                            // item indexes the city list of the captured province, and it lines up
                            // with shiList because both come from the same getCitylist.
                            for (int i=0;i<addressBean.getProvinceBean().get(position).getCitylist().get(item).getNodelist().size();i++){
                                quList.add(addressBean.getProvinceBean().get(position).getCitylist().get(item).getNodelist().get(i).getName());
                            }
                            loopQu.setArrayList(quList);
                            loopQu.setCurrentItem(finalLoopQuPosition[0]);
                            finalLoopQuPosition[0] = 0;
                            loopQu.setNotLoop();
                        }
                    });
                    loopShi.setCurrentItem(finalLoopShiPosition[0]);
                    finalLoopShiPosition[0] = 0;
                    loopShi.setNotLoop();
                }
            });
            // Runs the province listener once now, so the city wheel moves the districts from the start.
            loopSheng.setCurrentItem(loopShengPosition);
            // Dismisses the dialog first, then collects the names on the wheels. values[0] is the
            // province name, values[1] the city and values[2] the node, and the array goes to
            // onDateSelected.
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    dialog.setParams(params);
                    String[] values = getCurrDateValues();
                    dialog.setParams(null);
                    params.callback.onDateSelected(values);
                }
            });

            Window window = dialog.getWindow();
            // Zero decor padding with a MATCH_PARENT width makes the dialog span the window's full
            // width. The height wraps the wheels, and BOTTOM gravity with the rising animation
            // brings it up from the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            // canCancel starts as true, so a back press or an outside touch closes the dialog
            // without calling onCancel.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);

            // The wheels are stored in this builder's params, which the finish button passes to
            // setParams only while it reads them.
            params.loopSheng = loopSheng;
            params.loopShi = loopShi;
            params.loopQu = loopQu;

            return dialog;
        }
    }

    /**
     * Holds the state of one builder: the dialog options, the three wheels that create stores once
     * they are built, and the listener that both buttons call.
     */
    private static final class Params{
        private boolean shadow = true;
        private boolean canCancel = true;
        private LoopView loopSheng;
        private LoopView loopShi;
        private LoopView loopQu;
        private OnDateSelectedListener callback;
    }

    /**
     * 选择器回调
     */
    public interface OnDateSelectedListener{

        /**
         * 选中
         */
        void onDateSelected(String[] values);

        /**
         * 取消
         */
        void onCancel();
    }

}
