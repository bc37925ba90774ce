package com.drabevo.frtravel.app.flightguess;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;

import java.util.ArrayList;

/**
 * Custom view that draws a price line chart: a horizontal grid with y labels, a faint fill under
 * the line, the line with a dot at each interior point, and two date labels. SetInfo must run
 * before the first draw, because it sets the labels, data and pixel geometry that onDraw and
 * YCoord read. While drawing, the x, y, price and label of each interior point are stored in
 * points for hit testing by the containing view.
 */
public class ChartView extends View {
    // 原点坐标、y刻度分度、x刻度分度、x轴长、y轴长
    public int XPoint = 0;
    public int YPoint = 500;
    public int XScale = 140;
    public int YScale = 100;
    public int XLength = 900;
    public int YLength = 500;
    // 标题
    public String Title;
    // 原始数据点
    public String[] Data;
    // y轴刻度
    public String[] YLabel;
    // x轴刻度
    public String[] XLabel;
    public Context context;
    public ArrayList<String[]> points = new ArrayList<String[]>();
    
    public ChartView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Expects every entry of AllData to be an integer string, or parseInt throws. The y labels are
     * quarters of the maximum using integer division; for example, a maximum of 1000 gives 0, 250,
     * 500, 750, 1000. The context must be an Activity. At least two x labels are needed, because
     * XScale divides by their count minus one.
     */
    public void SetInfo(String[] AllData, String[] xlab) {
        int bigest = 0;
        for (String string : AllData) {
            if (Integer.parseInt(string) > bigest) {
                bigest = Integer.parseInt(string);
            }
        }
        YLabel = new String[]{ "0",
                String.valueOf(bigest / 4), String.valueOf(bigest * 2 / 4),
                String.valueOf(bigest * 3 / 4), String.valueOf(bigest) };
        XLabel = xlab;
        Data = AllData;
        Title = "";
        metric2 = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metric2);
        // 原点坐标
        XPoint = Common.dip2px(context,30);
        YPoint = Common.dip2px(context,160);
        // 设置y轴总高
        YLength = Common.dip2px(context,160);
        // 设置绘图区x轴长
        XLength = Common.dip2px(context,480) - Common.dip2px(context,8) * 2 - Common.dip2px(context,30);
        // 分度 = 轴长 / 刻度间隔数
        YScale = YLength / YLabel.length;
        XScale = XLength / (XLabel.length-1);
        Log.i("ChartView", "---xponit ypoint---" + XPoint + ", " + YPoint);
        Log.i("ChartView", "---XLength YLength---" + XLength + ", " + YLength);
        Log.i("ChartView", "---XScale YScale---" + XScale+ ", " + YScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 折线画笔
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true); // 去除锯齿
        p.setStrokeWidth(2);
        p.setColor(context.getResources().getColor(R.color.kaijia));
        // y轴刻度文字画笔
        Paint tp = new Paint();
        tp.setStyle(Paint.Style.STROKE);
        tp.setAntiAlias(true);
        tp.setStrokeWidth(2);
        tp.setTextSize(Common.dip2px(context,12));
        tp.setColor(context.getResources().getColor(R.color.flightaction));
        // 网格画笔
        Paint gp = new Paint();
        gp.setStyle(Paint.Style.STROKE);
        gp.setAntiAlias(true);

        gp.setColor(context.getResources()
                .getColor(R.color.huixian));
        gp.setStyle(Paint.Style.STROKE);

        // x轴刻度文字画笔
        Paint xp = new Paint();
        xp.setStyle(Paint.Style.STROKE);
        xp.setAntiAlias(true);

        xp.setColor(android.graphics.Color.BLACK);
        xp.setTextSize(Common.dip2px(context,14));
        int i = 0;
        // 画网格
        for (i = 0; YScale * i < YLength; i++) {
            canvas.drawLine(XPoint, YPoint - YScale * i, XLength + Common.dip2px(context,50), YPoint - YScale * i, gp);
            try {
                canvas.drawText(YLabel[i], XPoint-Common.dip2px(context,30)+10,YPoint - YScale * i + 5, tp);
            } catch (Exception e) {
            }
        }
        
        // 填充折线下方区域
        Paint greenp = new Paint();
        greenp.setStyle(Paint.Style.STROKE);
        greenp.setAntiAlias(true);// 去除锯齿
        greenp.setStrokeWidth(2);
        greenp.setColor(context.getResources().getColor(R.color.kaijia));
        greenp.setAlpha(18);
        
        for ( i = 0; i < Data.length - 1; i++) {
            // For each pixel column between two points, the value is linearly interpolated and a
            // vertical stroke is drawn from the axis up to it. For example, with values 100 and
            // 200, XScale 100 and a column 50 px into the segment: 200 - 50 * 100 / 100 = 150.
            for (int j = XPoint + XScale * i; j < XPoint + (i + 1) * XScale; j++) {
               int ss= getInt(Data[i + 1]) - ((XScale - (j - XPoint - XScale * i)) * (getInt( Data[i + 1]) - getInt( Data[i]))) / XScale;
                canvas.drawLine(j, YPoint, j, YCoord(String.valueOf(ss)), greenp);
            }
        }
            points.clear();
            for ( i = 0; XScale * i <= XLength; i++) {
                    try {
                        //画x轴上的label
                        if (i==1||i==XLabel.length-2) {
                            
                            try {
                                canvas.drawText(XLabel[i].substring(5), XPoint + XScale * i- Common.dip2px(context,20),YPoint+Common.dip2px(context,20), xp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A segment is drawn only when both ends map to a valid coordinate.
                        // Indices past the end of Data throw and are swallowed by the outer catch.
                        if (i > 0 && YCoord(Data[i - 1]) != -999
                                && YCoord(Data[i]) != -999) {
                            // 画线
                            canvas.drawLine(XPoint + (i - 1) * XScale,
                                    YCoord(Data[i - 1]), XPoint + XScale * i,
                                    YCoord(Data[i]), p);
                        }
                        // 画点
                        if (i != 0 && i != Data.length - 1) {
                        	//保存出入图表view的数据
                        	String[] point = new String[4];
                        	point[0] = String.valueOf(XPoint + XScale * i);
                        	point[1] = String.valueOf(YCoord(Data[i]));
                        	point[2] = Data[i];
                        	point[3] = XLabel[i];
                        	// Cleared at the start of each draw, so redraws do not add repeated
                        	// entries.
                        	points.add(point);
                            canvas.drawCircle(XPoint + XScale * i,
                                    YCoord(Data[i]), Common.dip2px(context,2), p);
                        }

                    } catch (Exception e) {
                    }
            }

        // 画x轴箭头的横线
        canvas.drawLine(XPoint + XLength, YPoint, XPoint + XLength - 6,
                YPoint + 3, p);
        p.setTextSize(14);
    }

    public ArrayList<String[]> getPoints() {
		return points;
	}

	public void setPoints(ArrayList<String[]> points) {
		this.points = points;
	}

	private DisplayMetrics metric2;
    int getInt(String str) {
        return Integer.parseInt(str);
    }

    /**
     * Maps a value to a y pixel as YPoint - YScale * value / YLabel[1]. For example, YPoint 500,
     * YScale 100 and YLabel[1] 250 put the value 500 at 300. Returns -999 when the value does not
     * parse or YLabel[1] is 0, since the division then throws.
     */
    private int YCoord(String y0) {
        int y = -999;
        try {
            y = Integer.parseInt(y0);
            y = YPoint - (YScale * y) / Integer.parseInt(YLabel[1]);
        } catch (Exception e) {
        }
        return y;
    }

}
