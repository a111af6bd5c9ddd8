package com.caldavo.lexvonta.net.json;

// JSON helper under the name that other versions of the code use.
public class JsonUtils extends JsonParser {
}
