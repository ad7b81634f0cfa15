package selector;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

/**
 * Collects a list of elements that match the supplied criteria.
 * 收集匹配提供条件的元素列表
 */


public class Collector {

    /**
     * 在DOM树中构建匹配元素列表，扫描所有给定的根的子代
     * Build a list of elements, by visiting all elements in the tree under the root that
     * match the Evaluator.
     * @param eval evaluator
     * @param root root of tree
     * @return list of matches; empty if none
     */
    public static Elements collect(Evaluator eval, Element root) {
        // A new list for each call, so callers may change the result freely. It is empty when
        // nothing matches.
        Elements elements = new Elements();
        NodeTraversor.traverse(new CollectorVisitor(root, elements, eval), root);
        return elements;
    }

    private static class CollectorVisitor implements NodeVisitor {
        private final Element root;
        private final Elements elements;
        private final Evaluator evaluator;

        /**
         * The root is kept so that each match test can judge a node relative to the root the
         * search started from.
         */
        CollectorVisitor(Element element, Elements elements, Evaluator eval) {
            this.root = element;
            this.evaluator = eval;
            this.elements = elements;
        }

        //找到的元素依次添加到elements中
        @Override
        public void head(Node node, int depth) {
            if (node instanceof Element) {
                Element e = (Element) node;
                // Matches are added when a node is entered, so the list follows the order in which
                // the traversal visits nodes.
                if (evaluator.matches(root,e)) {
                    elements.add(e);
                }
            }
        }

        /**
         * Nothing is needed on leaving a node, because all matching happens in head.
         */
        @Override
        public void tail(Node node, int depth) {
        }
    }
}
