// Stand-in for the app's backend: seed data (catalogue, topics, activities, regions, a demo user, group buys) and the generated cover images.
package standin.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.*;
import javax.imageio.ImageIO;

final class Seed {
    private Seed() {}

    static void seed(Store s) {
        long now = System.currentTimeMillis(), day = 24 * 3600_000L;
        s.causes.addAll(Arrays.asList("书籍有破损、污渍或缺页", "书籍为盗版或复印本", "书籍有大量笔记或划线", "书籍版本过旧已再版"));

        // categories: three levels
        long lit = cat(s, 0, "文学"), novel = cat(s, lit, "小说");
        long cn = cat(s, novel, "中国文学"), world = cat(s, novel, "外国文学"), scifi = cat(s, novel, "科幻");
        long hum = cat(s, 0, "人文社科"), hist = cat(s, hum, "历史");
        long cnHist = cat(s, hist, "中国史"), worldHist = cat(s, hist, "世界史");
        long tech = cat(s, 0, "科技"), cs = cat(s, tech, "计算机"), algo = cat(s, cs, "算法");
        cat(s, cat(s, 0, "拼团"), "拼团好书"); // the home tab and the category tag that open the group list

        long b1 = book(s, "活着", "余华", "作家出版社", "2012-08", "9787506365437", 2800, 500, cn, "讲述了农村人福贵悲惨的人生遭遇。<br/>一部关于承受与希望的小说。");
        long b2 = book(s, "围城", "钱钟书", "人民文学出版社", "1991-02", "9787020090006", 3900, 600, cn, "围在城里的人想逃出来，城外的人想冲进去。");
        long b3 = book(s, "百年孤独", "加西亚·马尔克斯", "南海出版公司", "2011-06", "9787544253994", 5500, 800, world, "布恩迪亚家族七代人的传奇故事。");
        long b4 = book(s, "三体", "刘慈欣", "重庆出版社", "2008-01", "9787536692930", 2300, 400, scifi, "文化大革命如火如荼进行的同时，军方探寻外星文明的绝秘计划取得了突破性进展。");
        long b5 = book(s, "人类简史", "尤瓦尔·赫拉利", "中信出版社", "2014-11", "9787508647357", 6800, 1000, worldHist, "从十万年前有生命迹象开始到21世纪资本、科技交织的人类发展史。");
        long b6 = book(s, "明朝那些事儿", "当年明月", "北京联合出版公司", "2017-04", "9787550243958", 3500, 500, cnHist, "以史料为基础，以年代和具体人物为主线。");
        long b7 = book(s, "算法导论", "Thomas H. Cormen", "机械工业出版社", "2013-01", "9787111407010", 12800, 2000, algo, "全面论述算法的经典教材。");
        long b8 = book(s, "小王子", "圣埃克苏佩里", "人民文学出版社", "2003-08", "9787020042494", 2200, 0, world, "献给长成了大人的孩子们。");
        long b9 = book(s, "The Old Man and the Sea", "Ernest Hemingway", "Scribner", "1995-05", "9780684801223", 4500, 600, world, "The story of an old Cuban fisherman and his struggle with a giant marlin.");
        long b10 = book(s, "平凡的世界", "路遥", "北京十月文艺出版社", "2012-03", "9787530216781", 10800, 1500, cn, "中国70年代中期到80年代中期十年间城乡社会生活的巨大变迁。");

        int[][] stock = {{3, 5, 2}, {2, 0, 1}, {1, 4, 0}, {5, 6, 3}, {2, 2, 2}, {0, 3, 1}, {1, 1, 0}, {4, 2, 2}, {2, 1, 1}, {0, 0, 0}};
        long[] ids = {b1, b2, b3, b4, b5, b6, b7, b8, b9, b10};
        for (int i = 0; i < ids.length; i++) variants(s, ids[i], stock[i], i == 0 || i == 3 || i == 4);

        Store.Special sp1 = special(s, "夏日读书季", "这个夏天，读几本好书", "1", now - 2 * day, "经典文学与历史读物精选，二手好书低至三折。", b1, b2, b10, b6);
        sp1.contentBookId = b1; sp1.contentText = "《活着》讲述了人如何去承受巨大的苦难，讲述了眼泪的丰富和宽广。";
        special(s, "好书拼团", "两人成团，更低价", "3", now - day, "邀请好友一起拼团购书。", b1, b4, b5);
        Store.Special sp3 = special(s, "科幻入门", "从三体开始的星辰大海", "1", now - 5 * day, "想读科幻却不知从何开始？这份书单给你答案。", b4, b9, b3);
        sp3.contentBookId = b4; sp3.contentText = "《三体》是中国科幻的里程碑之作。";

        Store.Activity a = new Store.Activity();
        a.id = s.id(); a.name = "开学季回收加价"; a.img = "covers/activity-" + a.id + ".png"; a.suspendImg = "covers/suspend-" + a.id + ".png";
        a.start = Store.date(now - 7 * day).substring(0, 10); a.end = Store.date(now + 30 * day).substring(0, 10);
        a.discount = "1.20"; a.recoveryNum = "20"; a.entr.addAll(Arrays.asList("1", "2", "3"));
        s.activities.put(a.id, a);

        faq(s, "1", "哪些书可以回收？", "扫描书籍背面的ISBN条码，显示回收价的书籍均可回收。");
        faq(s, "1", "回收款什么时候到账？", "书籍到达仓库并审核通过后，回收款将以书币或余额的形式发放到您的钱包。");
        faq(s, "1", "审核未通过的书怎么办？", "您可以申请寄回，支付运费后我们会将书籍寄回给您。");
        faq(s, "2", "书籍品相如何划分？", "全新：无任何使用痕迹；良好：轻微使用痕迹；一般：有笔记或明显使用痕迹。");
        faq(s, "2", "多少钱包邮？", "单笔订单满69元包邮，不满收取8元运费。");

        long gd = region(s, 0, "广东省"), gz = region(s, gd, "广州市"), th = region(s, gz, "天河区");
        region(s, th, "猎德街道"); region(s, th, "珠江新城街道");
        long yx = region(s, gz, "越秀区"); region(s, yx, "北京街道");
        long sz = region(s, gd, "深圳市"), ns = region(s, sz, "南山区"); region(s, ns, "粤海街道");
        long bj = region(s, 0, "北京市"), bjc = region(s, bj, "北京市"), hd = region(s, bjc, "海淀区");
        region(s, hd, "中关村街道"); long cy = region(s, bjc, "朝阳区"); region(s, cy, "望京街道");
        long zj = region(s, 0, "浙江省"), hz = region(s, zj, "杭州市"), xh = region(s, hz, "西湖区"); region(s, xh, "西溪街道");
        long xj = region(s, 0, "新疆维吾尔自治区"), wlmq = region(s, xj, "乌鲁木齐市"), ts = region(s, wlmq, "天山区"); region(s, ts, "解放南路街道");

        s.hotWords.put("三体", 12); s.hotWords.put("活着", 9); s.hotWords.put("余华", 7); s.hotWords.put("人类简史", 5); s.hotWords.put("算法", 3);

        // a demo user with money in the wallet, and group buys made through the real flow
        s.setBalance("13800000000", "100.00", "20.00");
        s.userByMobile("13800000000").username = "书匣体验用户";
        s.setBalance("13900000001", "50.00", "0.00");
        s.setBalance("13900000002", "50.00", "0.00");
        Store.User u1 = s.userByMobile("13900000001"), u2 = s.userByMobile("13900000002");
        Map<String, String> addr = new HashMap<>();
        addr.put("pay_type", "0"); addr.put("addressee", "张三"); addr.put("mobile", "13900000001");
        addr.put("region", "广东省广州市天河区"); addr.put("detail_address", "珠江新城 1 号"); addr.put("currency_type", "2");
        long v4 = pinVariant(s, b4), v1 = pinVariant(s, b1);
        Store.Order o1 = s.placeOrder(u1, Collections.singletonList(new long[]{v4, 1}), true, addr, null);
        Store.Pin open = s.pinLog(u1, 1, v4, 0, o1.id);
        open.createdAt = now - 2 * 3600_000L;
        Store.Order o2 = s.placeOrder(u1, Collections.singletonList(new long[]{v1, 1}), true, addr, null);
        Store.Pin done = s.pinLog(u1, 1, v1, 0, o2.id);
        Store.Order o3 = s.placeOrder(u2, Collections.singletonList(new long[]{v1, 1}), true, addr, null);
        s.pinLog(u2, 2, v1, done.id, o3.id);
        done.createdAt = now - 3 * 3600_000L; done.doneAt = now - 30 * 60_000L;
    }

    static long cat(Store s, long parent, String name) {
        Store.Category c = new Store.Category(); c.id = s.id(); c.parentId = parent; c.name = name;
        s.categories.put(c.id, c);
        return c.id;
    }

    static long book(Store s, String name, String author, String publisher, String pubdate, String isbn,
                     long price, long recovery, long type, String intro) {
        Store.Book b = new Store.Book(); b.id = s.id(); b.name = name; b.author = author; b.publisher = publisher;
        b.pubdate = pubdate; b.isbn = isbn; b.price = price; b.recoveryPrice = recovery; b.typeId = type; b.intro = intro;
        b.image = "covers/book-" + b.id + ".png"; b.createdAt = System.currentTimeMillis();
        s.books.put(b.id, b);
        return b.id;
    }

    /** Three conditions per book: new, good, fair (top_type_name as the detail screen matches them). */
    static void variants(Store s, long bookId, int[] stock, boolean pin) {
        Store.Book b = s.books.get(bookId);
        String[][] kinds = {{"全新", "无笔记", "5", "70"}, {"良好", "少量笔记", "6", "50"}, {"一般", "有笔记", "2", "35"}};
        for (int i = 0; i < 3; i++) {
            Store.Variant v = new Store.Variant(); v.id = s.id(); v.bookId = bookId;
            v.topName = kinds[i][0]; v.sonName = kinds[i][1]; v.typeId = Integer.parseInt(kinds[i][2]);
            v.discountPrice = b.price * Integer.parseInt(kinds[i][3]) / 100; v.bookCurrency = v.discountPrice / 10;
            v.num = stock[i];
            if (pin && i == 1) v.pinPrice = b.price * 40 / 100;
            s.variants.put(v.id, v);
        }
    }

    static long pinVariant(Store s, long bookId) {
        for (Store.Variant v : s.variantsOf(bookId)) if (v.pinPrice > 0) return v.id;
        throw new IllegalStateException("no pin variant");
    }

    static Store.Special special(Store s, String name, String title, String type, long at, String intro, long... books) {
        Store.Special sp = new Store.Special(); sp.id = s.id(); sp.name = name; sp.title = title; sp.type = type;
        sp.introduce = intro; sp.pushedAt = at; sp.image = "covers/special-" + sp.id + ".png";
        for (long b : books) sp.bookIds.add(b);
        s.specials.put(sp.id, sp);
        return sp;
    }

    static void faq(Store s, String type, String title, String content) {
        Store.Faq f = new Store.Faq(); f.type = type; f.title = title; f.content = content;
        s.faqs.add(f);
    }

    static long region(Store s, long parent, String name) {
        Store.Region r = new Store.Region(); r.id = s.id(); r.parentId = parent; r.name = name;
        s.regions.put(r.id, r);
        return r.id;
    }

    /** A small PNG cover whose colours follow from its name: a coloured board, a spine and a title plate. */
    static byte[] cover(String name) {
        int h = name.hashCode();
        Color board = Color.getHSBColor(((h >>> 8) % 360) / 360f, 0.55f, 0.75f);
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(board); g.fillRect(0, 0, 120, 160);
        g.setColor(board.darker()); g.fillRect(0, 0, 14, 160);
        g.setColor(new Color(250, 248, 240)); g.fillRect(26, 30, 80, 40);
        g.setColor(board.darker().darker());
        for (int i = 0; i < 3; i++) g.fillRect(32, 38 + i * 10, 68 - i * 16, 4);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
