/*
 * Draws a horizontal bar that grows from zero to lineWith, with a percentage label after its end
 * and a dot at its tip once fully grown. Callers set the sizes, paint settings and totalWidth,
 * then call startDraw. startDraw runs a background thread that advances statWith and percent and
 * requests redraws. onDraw reads those fields on the UI thread.
 */
package cn.com.fentara.android.common.widget.vote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

public class VoteView extends View {

	/*
	 * for adjust line
	 */
	private int lineWith;
	
	/*
	 * for adjust line height
	 */
	private int lineHeight;
	
	
	/**
	 * Length of the bar drawn so far. It is reset to 0 by startDraw, then raised toward lineWith
	 * by the animation thread.
	 */
	private int statWith;
	/*
	 * for adjust view width and height
	 */
	private int with;
	private int height;
	
	/*
	 * for text size
	 */
	private float textSize;
	
	
	/*
	 * growth step of the line per frame
	 */
	private int unitWith;
	
	/**
	 * Label drawn after the bar. It is empty until the animation thread first sets it.
	 */
	private String percent;
	
	private float offY;
	
	
	private int color = 0xFF2087FC;
	
	/**
	 * Divisor for the label, which is statWith*100/totalWidth rounded, so it must be set before
	 * startDraw.
	 */
	private int totalWidth;

	public int getTotalWidth() {
		return totalWidth;
	}

	public void setTotalWidth(int totalWidth) {
		this.totalWidth = totalWidth;
	}
	
	public void setTextSize(float textSize) {
		this.textSize = textSize;
		linePaint.setTextSize(textSize);
	}

	public void setWith(int with) {
		this.with = with;
	}

	public void setHeight(int height) {
		this.height = height;
	}


	public void setLineWith(int lineWith) {
		this.lineWith = lineWith;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
		linePaint.setStrokeWidth(lineHeight);
	}

	public void setUnitWith(int unitWith) {
		this.unitWith = unitWith;
	}

	/**
	 * Waits 500 ms, then advances the bar by unitWith about every 5 ms until it reaches lineWith,
	 * posting a redraw after each step. An interrupt during either sleep ends the animation.
	 */
	Runnable huahua = new Runnable() {

		@Override
		public void run() {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			if (lineWith <= 1) {
				percent = "0%";
				postInvalidate(); 
			}
			while (statWith < lineWith) {
				statWith +=unitWith;
				// Clamps the last step. With lineWith 100 and unitWith 30, the bar goes 30, 60,
				// 90, then 100 rather than 120.
				if (statWith >lineWith) {
					statWith = lineWith;
				}
				DecimalFormat decimalFormat = new DecimalFormat("#0");
				// With statWith 45 and totalWidth 150, the label is 4500/150 = 30, shown as "30%".
				long round = Math.round((float) (statWith * 100) / totalWidth);
				percent = decimalFormat.format(round)+"%";
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
				postInvalidate(); 
			}
		}
	};
	
	private Thread drawThread;

	/**
	 * Stops and joins any running animation thread before restarting, so only one thread writes
	 * statWith and percent at a time.
	 */
	public void startDraw(){
		if (drawThread != null) {
			drawThread.interrupt();
			try {
				drawThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		statWith = 0;
		drawThread = new Thread(huahua);
		drawThread.start();
	}

	private Paint linePaint;
	
	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Reports twice the configured height so the dot, whose radius is height/2 and which is
		// centred at y = height, fits with room for the text.
		setMeasuredDimension(with, height*2);
	}

	public VoteView(Context context) {
		super(context);
		init();
	}

	public VoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public VoteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public int getStatWith() {
		return statWith;
	}

	public void setStatWith(int statWith) {
		this.statWith = statWith;
	}

	private void init(){
		
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(color);
		percent = "";
		lineWith = 1;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		/** 文字基线在视图高度内垂直居中，圆点画在线条末端 */
		Rect bounds = new Rect(0, 0, statWith, height*2);
		Paint.FontMetricsInt fontMetrics = linePaint.getFontMetricsInt();
		int baseline = (bounds.bottom + bounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
		// The bar spans y from height/2 to 1.5*height, giving it a thickness of height centred on
		// the dot's centre line.
		canvas.drawRect(0,height/2, statWith,  height+height/2, linePaint);
		if(statWith>=lineWith){
			canvas.drawCircle(statWith, height, height/2, linePaint);
		}
		
		Paint.FontMetrics fm = linePaint.getFontMetrics();
		offY = (fm.bottom + fm.top) / 2;
	
		// Text starts height past the bar end, which is height/2 beyond the dot's right edge.
		canvas.drawText(percent, statWith+height, baseline, linePaint);
	}
}
