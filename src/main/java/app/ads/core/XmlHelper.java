/*
 * Provides small DOM helpers for reading XML: finding direct children by node name, reading their
 * text with newlines and tabs removed, reading attributes as strings or integers, and evaluating
 * XPath expressions. The XPath factory is created on first use and kept in a shared static field.
 */
package app.ads.core;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlHelper {

  public static XPathFactory xpathFactory;

  /**
   * Returns the first direct child whose node name matches, or null when none does; deeper
   * descendants are not searched.
   */
  public static Node getChildByName(Node node, String name) {
    List<Node> result = new ArrayList<>();
    NodeList children = node.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      if (name.equals(children.item(i).getNodeName())) {
        result.add(children.item(i));
      }
    }
    if (result.size() == 0) return null;
    return result.get(0);
  }

  public static Integer getIntAttribute(Node node, String attributeName) {
    String value = getAttribute(node, attributeName);
    // An attribute that is present but not a whole number throws NumberFormatException, while an
    // absent one gives null.
    if (value != null) return Integer.parseInt(value);
    return null;
  }

  public static String getAttribute(Node node, String attributeName) {
    // Nodes without an attribute map, such as text nodes, yield null.
    if (node.getAttributes() == null) return null;
    Node attr = node.getAttributes().getNamedItem(attributeName);
    return attr != null ? attr.getTextContent() : null;
  }

  public static String stripLineBreaks(String text) {
    // Only newline and tab characters are removed; spaces and carriage returns stay.
    return text.replaceAll("\n|\t", "");
  }

  public static String getChildText(Node node, String name) {
    Node child = getChildByName(node, name);
    if (child == null) return null;
    return stripLineBreaks(child.getTextContent());
  }

  public static List<String> getChildTexts(Node node, String name) {
    List<String> result = new ArrayList<>();
    NodeList nodeChildList = node.getChildNodes();
    for (int i = 0; i < nodeChildList.getLength(); i++) {
      if (name.equals(nodeChildList.item(i).getNodeName())) {
        result.add(stripLineBreaks(nodeChildList.item(i).getTextContent()));
      }
    }

    return result;
  }

  public static NodeList selectNodes(Node node, String expression) {
    try {
      if (xpathFactory == null) {
        xpathFactory = XPathFactory.newInstance();
      }
      XPath xPath = xpathFactory.newXPath();
      return (NodeList) xPath.evaluate(expression, node, XPathConstants.NODESET);
    } catch (XPathExpressionException e) {
      // An invalid expression is rethrown as an unchecked exception.
      throw new RuntimeException(e);
    }
  }
}
