/*
 * Keeps its own list of observers alongside the one inside java.util.Observable, so getObservers
 * can hand them out, which Observable itself does not allow. Each synchronized mutator changes the
 * parent registry first and then the local list, to keep the two in step. notifyObservers sets the
 * changed flag itself, so every call reaches the registered observers, not only calls that follow
 * a setChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 可观察对象工具类
 * 说明: 扩展Observable类，额外维护一份观察者列表，
 *      支持同步的观察者添加/删除以及获取所有观察者的方法
 */
public class ChangeNotifier extends Observable {

    // 观察者列表
    private final List<Observer> observers = new ArrayList<>();

    /**
     * 添加观察者
     * 说明: 重写父类方法，确保观察者不重复添加并维护自定义观察者列表
     *
     * @param observer 要添加的观察者
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        super.addObserver(observer);
        if(observer==null) {
            // 耗时超过阈值时打印日志
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716174039767L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 避免重复添加观察者
        if (!observers.contains(observer)) {
            // Observable also ignores an observer it already holds, so skipping duplicates here
            // keeps both lists holding the same set.
            observers.add(observer);
        }
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除观察者
     * 说明: 重写父类方法，同时从自定义观察者列表中移除
     *
     * @param observer 要删除的观察者
     */
    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // If the observer was never added, remove simply returns false, so deleting an unknown
        // observer has no effect.
        observers.remove(observer);
    }

    /**
     * 删除所有观察者
     * 说明: 重写父类方法，清空自定义观察者列表
     */
    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有观察者列表
     * 说明: 返回内部维护的观察者列表本身
     *
     * @return 当前所有观察者的列表
     */
    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // The returned list is the live internal instance, not a copy, and this method is not
        // synchronized, so a caller's changes to it change the list that add and delete work on.
        List<Observer> observers = this.observers;
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    /**
     * 通知所有观察者
     * 说明: 设置变更标志并通知所有观察者
     *
     * @param arg 传递给观察者的附加参数
     */
    @Override
    public void notifyObservers(Object arg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag after notifying, so it must be set again on every call.
        setChanged();
        super.notifyObservers(arg);
        // 耗时超过阈值时打印日志
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039767L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
