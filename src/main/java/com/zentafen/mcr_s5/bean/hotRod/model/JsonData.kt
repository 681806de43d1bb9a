/*
 * Supplies a fixed JSON text that describes eleven spec combinations of one product, built once on
 * first read and kept in a singleton. Each array element has an imageUrl, a display specsName, a
 * price string and a specList of exactly three entries. Those entries come in the same order every
 * time: groupName 颜色, then 电机功率, then 版本. No parsing happens here, so callers receive the raw
 * string and must turn it into objects themselves.
 */
package com.zentafen.mcr_s5.bean.hotRod.model

/**
 * Being an object, JsonData has a single instance, so every reader shares the one lazily built
 * string.
 */
object JsonData {
    /**
     * by lazy with no mode argument synchronizes the first access, so concurrent first reads still
     * build the string once. Within the data each specName always maps to the same specId and each
     * groupName to the same groupId. The eleven three-id combinations are all distinct, so a set
     * of chosen specIds matches at most one entry; for example 牛油果绿 with C27 appears nowhere, so
     * that choice matches nothing. specsName has trailing and sometimes doubled spaces, and one
     * adds 350W, so it does not equal a space join of the specName values. All eleven prices are
     * the same string.
     */
    val value by lazy { "[\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/e0703211-23ce-42b4-8b2d-38f879f4022a.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"午夜黑 C27 荣耀版 PLUS \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"午夜黑\",\n" +
            "        \"specId\":\"1439043456910491648\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C27\",\n" +
            "        \"specId\":\"1438110276799954944\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版 PLUS\",\n" +
            "        \"specId\":\"1452838916980736000\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/7649f9fc-02c0-4914-859d-89faf9b034de.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"午夜黑 C27 活力版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"午夜黑\",\n" +
            "        \"specId\":\"1439043456910491648\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C27\",\n" +
            "        \"specId\":\"1438110276799954944\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"活力版\",\n" +
            "        \"specId\":\"1452838916993318912\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/6922f5fb-a014-4db3-979a-5d3f8e82111e.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"午夜黑 C27 荣耀版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"午夜黑\",\n" +
            "        \"specId\":\"1439043456910491648\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C27\",\n" +
            "        \"specId\":\"1438110276799954944\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版\",\n" +
            "        \"specId\":\"1452838917005901824\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/8f97a340-2a4a-482a-bae7-6c79b25f9538.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"午夜黑  C30 荣耀版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"午夜黑\",\n" +
            "        \"specId\":\"1439043456910491648\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C30\",\n" +
            "        \"specId\":\"1438110276816732160\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版\",\n" +
            "        \"specId\":\"1452838917005901824\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/18cd39a7-c808-4749-9f3d-e3638e474170.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"午夜黑  C30 青春版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"午夜黑\",\n" +
            "        \"specId\":\"1439043456910491648\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C30\",\n" +
            "        \"specId\":\"1438110276816732160\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"青春版\",\n" +
            "        \"specId\":\"1452838917018484736\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/52d0a91f-fee0-4d04-9deb-8844143797c5.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"牛油果绿  C30 青春版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"牛油果绿\",\n" +
            "        \"specId\":\"1439043456981794816\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C30\",\n" +
            "        \"specId\":\"1438110276816732160\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"青春版\",\n" +
            "        \"specId\":\"1452838917018484736\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/d707ac20-f234-4ebb-9079-18ff4da640e4.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"牛油果绿  C30 荣耀版（瑞士）\",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"牛油果绿\",\n" +
            "        \"specId\":\"1439043456981794816\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C30\",\n" +
            "        \"specId\":\"1438110276816732160\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版（瑞士）\",\n" +
            "        \"specId\":\"1452838917031067648\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/acdbb70a-80f8-4165-ae84-e83ba565eada.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"牛油果绿 C24 350W  荣耀版 PLUS \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"牛油果绿\",\n" +
            "        \"specId\":\"1439043456981794816\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C24\",\n" +
            "        \"specId\":\"1438110276829315072\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版 PLUS\",\n" +
            "        \"specId\":\"1452838916980736000\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/275c3eee-8332-4a57-8c65-9eabbc74c42b.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"牛油果绿 C24 荣耀版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"牛油果绿\",\n" +
            "        \"specId\":\"1439043456981794816\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C24\",\n" +
            "        \"specId\":\"1438110276829315072\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版\",\n" +
            "        \"specId\":\"1452838917005901824\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/8097f1f7-92c2-46a8-adcc-622343472fac.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"牛油果绿 C24 青春版 \",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"牛油果绿\",\n" +
            "        \"specId\":\"1439043456981794816\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C24\",\n" +
            "        \"specId\":\"1438110276829315072\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"青春版\",\n" +
            "        \"specId\":\"1452838917018484736\"\n" +
            "    }\n" +
            "    ]\n" +
            "},\n" +
            "{\n" +
            "    \"imageUrl\":\"https://static-dev.example/0001/attachment/2021/10/9b9e0aad-f65a-480e-a98a-ca585a3076a6.jpg?height=800&amp;width=800\",\n" +
            "    \"specsName\":\"牛油果绿 C24 荣耀版（瑞士）\",\n" +
            "    \"price\":\"589800\",\n" +
            "    \"specList\":[\n" +
            "    {\n" +
            "        \"groupId\":\"111111\",\n" +
            "        \"groupName\":\"颜色\",\n" +
            "        \"specName\":\"牛油果绿\",\n" +
            "        \"specId\":\"1439043456981794816\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1435861831779352576\",\n" +
            "        \"groupName\":\"电机功率\",\n" +
            "        \"specName\":\"C24\",\n" +
            "        \"specId\":\"1438110276829315072\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"groupId\":\"1438029716006109184\",\n" +
            "        \"groupName\":\"版本\",\n" +
            "        \"specName\":\"荣耀版（瑞士）\",\n" +
            "        \"specId\":\"1452838917031067648\"\n" +
            "    }\n" +
            "    ]\n" +
            "}\n" +
            "]" }
}
