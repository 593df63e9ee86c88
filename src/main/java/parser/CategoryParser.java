/*
 * Gson maps the JSON onto a private Content wrapper, whose greetings field becomes the list of
 * Category objects.
 */
package parser;

import com.google.gson.Gson;
import com.zalralix.dailywishesgreeings.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the categories (the "greetings" array) from the content JSON kept in preference "data".
 * No content (null or "") gives an empty list.
 */
public final class CategoryParser {
    private static final class Content {
        ArrayList<Category> greetings;
    }

    public static ArrayList<Category> parseCategories(String json) {
        Content content = new Gson().fromJson(json, Content.class);
        // Gson returns null for null or empty input and leaves greetings null when the key is
        // absent; both cases fall back to a new empty list.
        return content == null || content.greetings == null ? new ArrayList<>() : content.greetings;
    }

    /**
     * Raw-typed alias of parseCategories for callers that expect a plain List.
     */
    public static List parse(String json) {
        return parseCategories(json);
    }
}
