/*
 * Shows a small window listing the strings in data with a radio button per row and returns the
 * tapped index as the activity result. onCreate sizes and places the window, creates the adapter,
 * then calls initData. Subclasses override initData to fill data, title and other fields before
 * calling up. A tap stores selected, redraws, restores the last saved scroll offsets and runs the
 * onTouchLine hook. It then sets RESULT_OK with the index under the "selcted" extra and finishes.
 */
package com.drabevo.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;

public class ChoiceActivity extends TempusActivity {
    public String[] data;
    
    /**
     * 返回图标
     */
    private Button backBtn;
    public ListView lv;
    /**
     * 判断滑动
     */
    private int scrolledX, scrolledY;
    /**
     * 判断选中
     */
    private int selected;
    /**
     * Private and never changed in this class, so every row tap finishes the activity.
     */
    private boolean isFinish = true; 
    
    public int[] drawable;
    public String title;
    
    public int mode = 0;
    public int drawale = 0;
    
    /**
     * 容器
     */
    public Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_activ);
        
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 71.3% of the display height and 33% of its width. On an 800 px tall
        // display, the height is (int)(800*0.713) = 570.
        lp.height = (int)(display.getHeight()*0.713);
        lp.width = (int)(display.getWidth()*0.33);
        lp.alpha = 1.0f;
        // A dim amount of 0 leaves the content behind the window undimmed.
        lp.dimAmount=0.0f;
        lp.x=88;
        lp.y=150;
        // With bottom gravity, lp.y is measured up from the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        
        getWindow().setAttributes(lp);
        
        /**
        * 数据初始化
         */
        data = new String[]{};
        selected = 0;
        lv = (ListView) findViewById(R.id.choice_list);
        // The adapter must exist before initData, because initData attaches it to the list.
        mChoiceAdapter = new ChoiceAdapter();
        initData();
        AbsListView.OnScrollListener o = new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Offsets are saved only when scrolling stops and are reapplied in the row click
                // handler.
                if (scrollState == SCROLL_STATE_IDLE) {
                    scrolledX = lv.getScrollX();
                    scrolledY = lv.getScrollY();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        };
        lv.setOnScrollListener(o);

    }


    public void initData() {
        TextView tv = (TextView) findViewById(R.id.header_title1);
        backBtn = (Button) findViewById(R.id.backBtn);
        if (title != null) {
            tv.setText(title);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv.setAdapter(mChoiceAdapter);
    }

    /**
     * Hook with no body here; it runs after the result intent is created and before the index is
     * put in, so overrides can add extras to intent.
     */
    public void onTouchLine() {
    }
    
    public class ChoiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // data must be non-null when the list is bound.
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the string at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
             if (convertView == null) {
                viewHoder v = new viewHoder();
                RelativeLayout re = (RelativeLayout) LayoutInflater.from(ChoiceActivity.this).inflate(R.layout.choice_item, null);
                TextView tv = (TextView)re.findViewById(R.id.choice_activ_tv);
                RadioButton rb = (RadioButton) re.findViewById(R.id.choice_activ_radio);
                v.tv = tv;
                v.rb = rb;
                convertView = re;
                convertView.setTag(v);
            }
            viewHoder v = (viewHoder) convertView.getTag();
            
            v.tv.setText(data[position]);
            if (position == selected) {
                v.rb.setChecked(true);
            } else {
                v.rb.setChecked(false);
            }

            // A new listener per bind captures this row's position, so recycled views report the
            // right index.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selected = position;
                    mChoiceAdapter.notifyDataSetChanged();
                    lv.scrollTo(scrolledX, scrolledY);
                    intent = new Intent();
                    onTouchLine();

                    // Callers must read the result with this exact key, "selcted".
                    intent.putExtra("selcted", selected);
                    ChoiceActivity.this.setResult(RESULT_OK, intent);

                    if(isFinish){
                    	finish();
                    }
                }
            });
            return convertView;
        }
    }
    /**
     * choice_item.xml 下的两空间
     */
    class viewHoder {
        public TextView tv;
        public RadioButton rb;
    }
    /**
     * adapter
     */
    public ChoiceAdapter mChoiceAdapter;

}
