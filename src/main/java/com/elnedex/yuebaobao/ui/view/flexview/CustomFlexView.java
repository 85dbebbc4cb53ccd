/*
 * Lays out a horizontal row of item views, then an open button, then a right-hand container, and
 * animates between two states: open, where items are spread out and can be dragged or flung
 * sideways, and closed, where they collapse into a narrow stack. onLayout places every child from
 * per-item offsets blended by animationProgress. open() and close() drive that progress with a
 * ValueAnimator while the Scroller moves scrollX. dispatchTouchEvent handles dragging and
 * computeScroll applies flings. setOpenView must run before setItems and before the first measure,
 * since both add or read the button.
 */
package com.elnedex.yuebaobao.ui.view.flexview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomFlexView<T extends FlexItem> extends ViewGroup {

  private float edgeMargin; //打开按钮与右侧容器之间的边距
  private float itemSpacing; //每个FlexItem之间的距离
  private float closedItemWidth; //关闭时除第一个以外的FlexItem中创造的View的宽度

  private int animationDuration; //动画时间
  private int savedScrollX; //关闭前记录的View的Scroll位置
  private int currentScrollX; //当前View的滑动位置
  private float buttonOffset; //打开按钮的X轴偏移位置

  private Scroller scroller;
  private ViewConfiguration viewConfiguration; //获取临界值
  private VelocityTracker velocityTracker; //记录拖拽速度

  private ValueAnimator animator; //用于平滑过渡的变量
  /**
   * At 1 every child sits at its open offset and at 0 at its closed offset; onLayout blends
   * between them linearly, so 0.5 puts an item halfway. It starts at 1 to match the initial OPEN
   * state.
   */
  private float animationProgress; //记录动画当前的播放进度，在[0，1] 之间

  /**
   * 能滑动View的极限距离, 在onLayout中计算, 为所有Item所占宽度之和减去View的宽度。
   * maxScroll > 0 说明该View的滚动条可移动范围
   */
  private int maxScroll;

  /**
   * Changes only when an open or close animation ends normally; a cancelled animation leaves it as
   * it was.
   */
  private OpenState state;

  private float lastRawX; //拖拽时上一次的X坐标
  private float lastRawY; //拖拽时上一次的Y坐标
  private float downRawX; //拖拽开始时按下的X坐标
  private float downRawY; //拖拽开始时按下的Y坐标

  private int maxFlingVelocity; //最大的拖拽速度

  private boolean animating;    //判定当前View是否正在动画中
  private boolean dragging;     //判断当前View是否在拖拽
  /**
   * Set by setItems and setItemSpace so the next onLayout rebuilds both offset maps and maxScroll
   * once, then clears it.
   */
  private boolean needsLayoutInit; //判断当前需不需要初始化Layout数值

  // 基于current stop position 基础所有堆栈布局应占用的位置, Key = 序列号 ;Key = -1 时代表打开按钮的位置
  private HashMap<Integer, Float> openOffsets; //存储打开情况下各View的偏移
  private HashMap<Integer, Float> closedOffsets; //存储关闭情况下各View的偏移

  private ArrayList<T> items; //存储所有Item信息
  private ArrayList<View> itemViews; //存储基于Item转化后的View

  private ImageView openButton; //打开的按钮
  private FrameLayout rightLayout; //打开后右侧的层容器

  private FlexCallback<T> callback; //回调
  private boolean itemClickable; //item View是否可被点击

  /**
   * @param context          context
   * @param attrs            AttributeSet
   */
  public CustomFlexView(Context context, AttributeSet attrs) {
    super(context, attrs);
    edgeMargin = 20;
    itemSpacing = 150;
    closedItemWidth = 20;
    animationDuration = 300;
    maxFlingVelocity = 12000;
    openOffsets = new HashMap<>();
    closedOffsets = new HashMap<>();
    items = new ArrayList<>();
    itemViews = new ArrayList<>();
    itemClickable = true;
    init();
  }

  private void init() {
    animator = new ValueAnimator();
    scroller = new Scroller(getContext(), new DecelerateInterpolator());
    viewConfiguration = ViewConfiguration.get(getContext());
    rightLayout = new FrameLayout(getContext());
    addView(rightLayout);
    // Starts open to match animationProgress = 1; the drag handling in dispatchTouchEvent runs
    // only while the state is not CLOSE.
    state = OpenState.OPEN;
    openOffsets.clear();
    closedOffsets.clear();
    animationProgress = 1;
  }

  @Override
  public void computeScroll() {
    // 判断Scroller 是否仍在滚动
    if (scroller.computeScrollOffset()) {

      // A fling is started with unbounded limits, so the range [0, maxScroll] is enforced here,
      // and the Scroller is aborted when it overshoots.
      currentScrollX = scroller.getCurrX();
      if (currentScrollX < 0) {
        scroller.abortAnimation();
        currentScrollX = 0;
      }
      // The upper clamp is skipped when maxScroll is 0 or negative, that is, when the items do not
      // overflow the view.
      if (currentScrollX > maxScroll && maxScroll > 0) {
        scroller.abortAnimation();
        currentScrollX = maxScroll;
      }
      // 滑动
      scrollTo(currentScrollX, 0);
      // requestLayout leads to another layout and draw pass, and the draw pass calls computeScroll
      // again, which keeps the Scroller stepping until computeScrollOffset returns false.
      requestLayout();
    }
  }

  public FrameLayout getRightLayout() {
    return rightLayout;
  }

  /**
   * 实现拦截事件
   *
   * @param ev event
   *
   * @return 需不需要intercept事件
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {

    /*
     * 当View已经在拖拽中,所有的Motion事件直接拦截
     */
    if (dragging) {
      // Intercepting after a drag starts sends children ACTION_CANCEL, so the item under the
      // finger does not also get a click.
      return true;
    }
    return super.onInterceptTouchEvent(ev);
  }

  /**
   * 自定义的touch event 事件,消费所有事件
   *
   * @param event event
   *
   * @return 事件分发
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Claims the gesture even when no child handles ACTION_DOWN, so MOVE and UP keep arriving
    // here.
    return true;
  }

  /**
   * 只有父View处于打开状态(OpenState.OPEN), 并且子View超过父View width得情况下才可点击当前View滑动
   *
   * @param ev event
   *
   * @return super.dispatchTouchEvent(ev)
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Created lazily and recycled only when a drag ends with ACTION_UP; after taps it keeps
    // accumulating movements.
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    // 如果当前不是moving的状态 并且 view的打开状态不可被拖动 或者 maxScroll处于初始状态，未经过onLayout；
    velocityTracker.addMovement(ev);
    float dx;
    float dy;
    float relativeX;
    float relativeY;
    //点击，滑动，松开
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Touches are tracked only while idle, not closed, and with maxScroll not negative: the
        // items at least fill the width, or the offsets are not yet computed and maxScroll is
        // still 0.
        if (!animating && state != OpenState.CLOSE && maxScroll >= 0) {
          // 按下时停止正在执行的动画
          if (animator != null && animator.isRunning()) {
            // A press stops any open/close animation and any running fling, so the finger takes
            // over from the current scroll position.
            animator.end();
            animator.cancel();
          }
          // 停掉正在执行的scroller
          if (!scroller.isFinished()) {
            scroller.abortAnimation();
          }
          downRawX = ev.getRawX();
          downRawY = ev.getRawY();
          lastRawX = ev.getRawX();
          lastRawY = ev.getRawY();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (!animating && state != OpenState.CLOSE && maxScroll >= 0) {
          // 判断是否处于拖拽状态
          dx = ev.getRawX() - downRawX;
          dy = ev.getRawY() - downRawY;
          relativeX = ev.getRawX() - lastRawX;
          relativeY = ev.getRawY() - lastRawY;
          double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
          // The distance from the down point must pass the touch slop once; after that dragging
          // stays true and every move scrolls.
          if (distance > viewConfiguration.getScaledTouchSlop() || dragging) {
            dragging = true;
            // relativeX is the finger movement since the last event, so moving right by 30 px
            // lowers scrollX by 30, clamped to [0, maxScroll].
            if (getScrollX() - relativeX < 0) {
              scrollTo(0, 0);
            } else if (getScrollX() - relativeX >= maxScroll) {
              scrollTo(maxScroll, 0);
            } else {
              scrollBy((int) (-relativeX), 0);
            }
            currentScrollX = getScrollX();
          }
          // Updated on every move, including moves below the slop, so the first drag step uses
          // only the movement since the previous event.
          lastRawX = ev.getRawX();
          lastRawY = ev.getRawY();
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancel only resets dragging: the tracker is kept and no fling starts.
        dragging = false;
        break;
      case MotionEvent.ACTION_UP:
        if (!animating && state != OpenState.CLOSE && maxScroll >= 0) {
          // 父View滑动
          if (dragging) {
            // Velocity is measured in pixels per 500 ms and capped at maxFlingVelocity. fling
            // negates it because a rightward swipe must lower scrollX.
            velocityTracker.computeCurrentVelocity(500, maxFlingVelocity);
            fling((int) velocityTracker.getXVelocity());
            // 计算完速度后处理tracker
            if (velocityTracker != null) {
              velocityTracker.clear();
              velocityTracker.recycle();
              velocityTracker = null;
            }
          }
          dragging = false;
        }
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // With no items nothing is placed, not even the open button or the right container.
    if (items == null || items.size() <= 0) return;
    //默认的停止位置, 初始化数值
    if (needsLayoutInit) {
      // After each pass leftOffset holds the previous item's width plus itemSpacing, which is the
      // open gap the next item needs from that item's left edge.
      float leftOffset = 0;
      int leftWidth = 0;
      float defaultOffset = closedItemWidth;
      maxScroll = 0;
      //计算View在打开时应该移动的距离,以及在打开时的偏移位置
      for (int i = 0; i < items.size(); i++) {
        openOffsets.put(i, leftOffset);
        // When closed, the first item sits at the left and each later one sits closedItemWidth
        // past the previous one, forming a stack.
        closedOffsets.put(i, i == 0 ? 0 : defaultOffset);
        leftOffset = itemViews.get(i).getMeasuredWidth() + itemSpacing;
        leftWidth += leftOffset;
      }
      // Example: three items 100 px wide with itemSpacing 150 give leftWidth 750, so in a 600 px
      // view maxScroll is 150.
      maxScroll = leftWidth - getMeasuredWidth();
      closedOffsets.put(-1, defaultOffset);
      if (maxScroll > 0) {
        // When the items overflow, the button follows the last item by that item's width plus
        // itemSpacing, just like another item.
        openOffsets.put(-1, leftOffset);
      } else {
        // When the items fit, this offset puts the button's left edge at the view's measured width
        // before buttonOffset is added. Example: in a 1000 px view the last item's left is 500 and
        // the offset is 1000 - 750 + 100 + 150 = 500.
        openOffsets.put(-1, getMeasuredWidth() - leftWidth + itemViews.get(items.size() - 1).getMeasuredWidth() + itemSpacing);
      }
      needsLayoutInit = false;
    }
    //根据左边距和view的宽度设置layout
    int currentLeft;
    int currentTop;
    int height = b - t;
    int leftMargin = 0;
    for (int i = 0; i < items.size(); i++) {
      currentLeft = leftMargin;
      // Each offset is relative to the previous item's left edge, and the compound assignment
      // truncates the sum to int. Example: item 1 after a 100 px item has open offset 250 and
      // closed offset 20, so at progress 0.5 it sits 20 + 230 * 0.5 = 135 px after item 0.
      float offset = closedOffsets.get(i) + (openOffsets.get(i) - closedOffsets.get(i)) * animationProgress;
      currentLeft += offset;
      // 每个Item的位置在前一个Item的基础上累加
      leftMargin = currentLeft;
      View processedView = itemViews.get(i);
      // Children are centred vertically; the bottom, (itemHeight + height) / 2, equals top +
      // itemHeight up to integer rounding.
      currentTop = (height - processedView.getMeasuredHeight()) / 2;
      int itemWidth = processedView.getMeasuredWidth();
      int itemHeight = processedView.getMeasuredHeight();
      processedView.layout(currentLeft, currentTop, currentLeft + itemWidth, (itemHeight + height) / 2);
    }
    // The button is blended the same way, measured from the last item's left edge, with
    // buttonOffset added in both states.
    float buttonLeftOffset = closedOffsets.get(-1) + (openOffsets.get(-1) - closedOffsets.get(-1)) * animationProgress + buttonOffset;
    currentLeft = (int) (leftMargin + buttonLeftOffset);
    currentTop = (height - openButton.getMeasuredHeight()) / 2;
    int buttonWidth = openButton.getMeasuredWidth();
    int buttonHeight = openButton.getMeasuredHeight();
    openButton.layout(currentLeft, currentTop, currentLeft + buttonWidth, (height + buttonHeight) / 2);

    // The container starts edgeMargin after the button's right edge and is as wide as the view
    // minus closedItemWidth and edgeMargin.
    currentLeft += openButton.getMeasuredWidth() + edgeMargin;
    float rightWidth = getMeasuredWidth() - closedItemWidth - edgeMargin;
    rightLayout.layout(currentLeft, 0, (int) (currentLeft + rightWidth), getMeasuredHeight());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    // 首先测量所有子节点的大小
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    //取得最大的childView的measuredHeight.
    int maxHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      int tempHeight = getChildAt(i).getMeasuredHeight();
      if (maxHeight < tempHeight) {
        maxHeight = tempHeight;
      }
    }
    //设置rightLayout的layout.
    if (rightLayout != null) {
      // The width left after one closedItemWidth per item, the button, edgeMargin and
      // buttonOffset. It reads openButton, so setOpenView must already have been called.
      float width = (getMeasuredWidth() - closedItemWidth * items.size() - openButton.getMeasuredWidth() - edgeMargin - buttonOffset);
      int layoutHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight;
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) width, layoutHeight);
      rightLayout.setLayoutParams(params);
    }
    //设置layout
    int layoutWidth = widthSize;
    // The width always takes the spec size whatever its mode; the height takes the exact size, or
    // else the tallest child.
    int layoutHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight;
    setMeasuredDimension(layoutWidth, layoutHeight);
  }

  private enum OpenState {
    CLOSE,
    OPEN
  }

  /**
   * 用于动态设置左右按钮的距离
   *
   * @param offset offset
   */
  public void setButtonOffset(float offset) {
    this.buttonOffset = offset;
    requestLayout();
  }

  /**
   * 设置回调
   *
   * @param callback callback
   */
  public void setCallBack(FlexCallback<T> callback) {
    this.callback = callback;
  }

  /**
   * 设置Item能不能点击
   *
   * @param clickable boolean
   */
  public void setItemClickable(boolean clickable) {
    itemClickable = clickable;
  }

  /**
   * 设置item之间的间隙。
   *
   * @param space int
   */
  public void setItemSpace(int space) {
    itemSpacing = space;
    // Gaps feed every open offset and maxScroll, so the offset maps must be rebuilt.
    needsLayoutInit = true;
    requestLayout();
  }

  /**
   * 设置所有FlexItem
   *
   * @param list List of FlexItem
   */
  public void setItems(final ArrayList<T> list) {
    if (list == null) return;
    items.clear();
    itemViews.clear();
    items.addAll(list);
    // removeAllViews also detaches the button and the right container, so both are re-added after
    // the items and therefore draw above them.
    removeAllViews();
    for (int i = 0; i < items.size(); i++) {
      final FlexItem item = items.get(i);
      View view = item.createView(getContext());
      view.setOnClickListener(v -> {
        // A click counts only while open, idle and not dragging; the view closes first and then
        // reports the item.
        if (itemClickable && !animating && !dragging && state == OpenState.OPEN) {
          close();
          if (callback != null) {
            callback.onItemClick((T) item);
          }
        }
      });
      itemViews.add(view);
      addView(view);
    }
    // openButton must already be set by setOpenView, because addView rejects a null child.
    addView(openButton);
    addView(rightLayout);
    needsLayoutInit = true;
    // Cleared maps are refilled by the next onLayout, since needsLayoutInit was just set.
    openOffsets.clear();
    closedOffsets.clear();
    requestLayout();
  }

  /**
   * 设置右端打开按钮。View应该为ImageView 类型
   *
   * @param view  view
   */
  public void setOpenView(ImageView view) {
    if (openButton != null) {
      removeView(openButton);
    }
    openButton = view;
    openButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only acts when fully closed; during a close animation state is still OPEN, so clicks are
        // ignored.
        if (state == OpenState.CLOSE) {
          open();
          if (callback != null) {
            callback.onOpen();
          }
        }
      }
    });
    addView(openButton);
  }

  /**
   * 设置rightLayout 要显示的内容
   *
   * @param view view
   */
  public void setRightLayout(View view) {
    if (view == null) return;
    rightLayout.removeAllViews();
    rightLayout.addView(view);
    invalidate();
    requestLayout();
  }

  /**
   * 当前View为关闭状态时才可调用
   */
  public void open() {
    if (animating || state == OpenState.OPEN) {
      return;
    }
    animating = true;
    if (animator != null && animator.isRunning()) {
      animator.cancel();
      animator = null;
    }
    // A new linear animator runs progress from 0 to 1 over animationDuration, and each frame
    // requests a layout.
    animator = ValueAnimator.ofFloat(0, 1);
    animator.setDuration(animationDuration);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(animation -> {
      animationProgress = (float) animation.getAnimatedValue();
      requestLayout();
    });
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animating = false;
        state = OpenState.OPEN;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        // Cancelling clears animating without changing state.
        animating = false;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.start();
    // Scrolls by savedScrollX from the current position, which is 0 after close, alongside the
    // animation, restoring the position close saved.
    scroller.startScroll(getScrollX(), 0, savedScrollX, 0, animationDuration);
  }

  private void fling(int velocityX) {
    //加上同步锁
    synchronized (this) {
      if (items.size() > 0) {
        if (!scroller.isFinished()) {
          scroller.abortAnimation();
        }
        // The fling limits are unbounded; computeScroll clamps the result to [0, maxScroll].
        scroller.fling(Math.round(getScrollX()), 0, Math.round(-velocityX), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
      }
    }
    // Invalidating starts the draw passes that call computeScroll.
    postInvalidate();
  }

  /**
   * 当View为打开状态时才可调用
   */
  public void close() {
    if (animating || state == OpenState.CLOSE) {
      return;
    }
    // Remembered so that open() can scroll back to it.
    savedScrollX = getScrollX();
    animating = true;
    if (animator != null && animator.isRunning()) {
      animator.cancel();
      animator = null;
    }
    animator = ValueAnimator.ofFloat(1, 0);
    animator.setDuration(animationDuration);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(animation -> {
      animationProgress = (float) animation.getAnimatedValue();
      requestLayout();
    });
    animator.addListener(new ValueAnimator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        animating = false;
        state = OpenState.CLOSE;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        animating = false;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.start();
    // Scrolls back to 0 during the collapse so the stack starts at the left edge.
    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, animationDuration);
  }

}
