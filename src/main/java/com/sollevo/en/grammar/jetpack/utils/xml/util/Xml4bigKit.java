/*
 * Parses one XML file with the DOM parser and builds objects by reflection. For each given class,
 * every element named by its Root annotation, anywhere in the tree, becomes a new instance whose
 * Column String fields take trimmed text. Results are grouped by class, in the order the classes
 * are listed. Any failure, from parsing to a missing no-argument constructor, makes the whole call
 * return null instead of a partial list.
 */
package com.sollevo.en.grammar.jetpack.utils.xml.util;

import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Column;
import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Root;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads records from an XML file: each element named by a class's @Root becomes an instance, its
 * @Column text fields filled from the child elements (or attributes) of those names.
 */
public class Xml4bigKit {

    @SuppressWarnings("unchecked")
    public static <T> List<T> parseXml(String path, List<Class<?>> classes) {
        try {
            Element document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(path)).getDocumentElement();
            List<T> result = new ArrayList<>();
            for (Class<?> type : classes) {
                Root root = type.getAnnotation(Root.class);
                // A class without Root adds nothing.
                if (root == null) {
                    continue;
                }
                NodeList records = document.getElementsByTagName(root.name());
                for (int i = 0; i < records.getLength(); i++) {
                    // The cast is unchecked, so T must fit every class in the list.
                    result.add((T) read((Element) records.item(i), type));
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static Object read(Element record, Class<?> type) throws Exception {
        Object item = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            // Only String fields are filled; other fields keep their default values.
            if (column == null || field.getType() != String.class) {
                continue;
            }
            NodeList values = record.getElementsByTagName(column.name());
            // A child element wins over an attribute of the same name. The element search covers
            // all descendants, so a deeper nested element can match too. When neither exists,
            // getAttribute returns an empty string, so the field ends up empty rather than null.
            String value = values.getLength() > 0 ? values.item(0).getTextContent() : record.getAttribute(column.name());
            // setAccessible lets private fields be written.
            field.setAccessible(true);
            field.set(item, value.trim());
        }
        return item;
    }
}
