package selector;

import org.jsoup.nodes.Element;
import org.jsoup.internal.StringUtil;
import org.jsoup.select.Evaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Only the first count entries of evaluators are consulted. After any change to the list,
 * updateCount must be called or new entries are ignored.
 */
abstract class CombiningEvaluator extends Evaluator{
    final ArrayList<Evaluator> evaluators;
    int count = 0;
    /**
     * 构造一个空的组合求值
     * Create a new, empty CombiningEvaluator.
     */
    CombiningEvaluator() {
        evaluators = new ArrayList<Evaluator>();
    }

    /**
     * Create a new CombiningEvaluator with the supplied evaluators.
     * @param evaluators initial evaluators to combine. 初始求值，组合
     */
    CombiningEvaluator(Collection<Evaluator> evaluators) {
        this();
        this.evaluators.addAll(evaluators);
        // Without this call, count stays 0 and the added evaluators are never tested.
        updateCount();
    }

    /**
     * And元素从选择器模型中创建一个AND 关系
     * */
    final static class And extends CombiningEvaluator {
        And(Collection<Evaluator> evaluators) {
            super(evaluators);
        }

        And(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        /**
         * Stops at the first failure. With zero counted evaluators this returns true.
         */
        @Override
        //And方式筛选
        public boolean matches(Element root, Element node) {
            //root 锚点； node 子元素
            //要求所有选择器都匹配
            for (int i = 0; i < count; i++) {
                Evaluator s = evaluators.get(i);
                if (!s.matches(root, node)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            return StringUtil.join(evaluators, " ");
        }
    }

    final static class Or extends CombiningEvaluator {
        /**
         * Or使用分割OR关系，任一选择器匹配即可
         * */
        Or(Collection<Evaluator> evaluators) {
            if (count > 1) {
                this.evaluators.add(new And(evaluators));
            } else {
                this.evaluators.addAll(evaluators);
            }
            // Refresh count so that matches sees the entries just added.
            updateCount();
        }

        Or(Evaluator... evaluators) {
            this(Arrays.asList(evaluators));
        }

        Or() {}

        /**
         * Use this rather than evaluators.add, since it also keeps count in step.
         */
        public void add(Evaluator e) {
            evaluators.add(e);
            updateCount();
        }

        /**
         * Stops at the first success. With zero counted evaluators this returns false.
         */
        @Override
        public boolean matches(Element root, Element node) {
            for (int i = 0; i < count; i++) {
                Evaluator s = evaluators.get(i);
                if (s.matches(root, node)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return StringUtil.join(evaluators, ", ");
        }
    }

    /**
     * Set the current evaluator to the new one.
     * @param evaluator 最新的求值
     */
    void replaceLast(Evaluator evaluator) {
        // Needs count of at least 1; with count 0 this calls set(-1) and throws. count itself is
        // left unchanged.
        evaluators.set(count-1, evaluator);
    }

    /**
     * 返回当前求值，不移除
     * Returns the last counted Evaluator without removing it.
     * @return the last Evaluator, or null if there is none
     */
    Evaluator pop() {
        // Only a peek: count and the list stay unchanged.
        return count>0 ? evaluators.get(count-1) : null;
    }
    /**根据当前求值列表更新计数
     * Update the evaluator count after doing a modification to the evaluators.
     */
    void updateCount() {//在添加新求值后
        this.count = evaluators.size();
    }
}
