/*
 * Seeds and reads comment rows through the App's greenDAO session. insert writes a fixed set of
 * CommentBean rows, all with liked set to false. findAll filters the stored rows by category,
 * while update and exists look a row up by id to write or read its liked flag. The methods share
 * no state beyond the database, and the reads see preset rows only once insert has run.
 */
package com.evdatix.matching_clothes.util;

import android.util.Log;

import com.evdatix.matching_clothes.App;
import com.evdatix.matching_clothes.entity.CommentBean;
import com.evdatix.matching_clothes.entity.dao.CommentBeanDao;
import com.evdatix.matching_clothes.entity.dao.DaoSession;

import java.util.List;

/**
 * Holds only static methods, so callers use it without creating an instance.
 */
public class CommentDataUtil {

    //插入预置评论
    public static void insert() {
        // Fetched on each call, as in the other methods, so the current App's database is written.
        DaoSession daoSession = App.getDaoSession();
        // Every preset row starts with liked false, so update is the only method here that can
        // turn the flag on. Nothing here checks whether these rows are already stored before
        // inserting them.
        daoSession.insert(new CommentBean(25,"1822","用户01","大佬，真的大佬",false));
        daoSession.insert(new CommentBean(45,"1822","用户02","课程真不错",false));
        daoSession.insert(new CommentBean(78,"1822","用户03","小爷在晒月光up主  你好，可以推荐下吗？",false));
        daoSession.insert(new CommentBean(15,"1822","用户04","账号过期了怎么办呀",false));
        daoSession.insert(new CommentBean(54,"1822","用户05","学到了，学到了",false));

        // Consecutive rows share the same second argument, which groups them into runs such as
        // 1822, 1821 and 1820.
        daoSession.insert(new CommentBean(125,"1821","用户06","置顶三连越多，更新越快。",false));
        daoSession.insert(new CommentBean(36,"1821","用户05","学到了，学到了",false));
        daoSession.insert(new CommentBean(44,"1821","用户07","广告投入，选品，还要规避亚马逊平台的一些奇葩规则，运气好做几个爆单可能本钱就回来了，但是大多数往往是没有这个实力和运气的。",false));
        daoSession.insert(new CommentBean(63,"1821","用户08","你好，请问一下，17年以个人身份注册了账号，但是一直没有做，现在准备开干，但是忘记了之前的收款账号信息，这种情况该怎么办",false));

        daoSession.insert(new CommentBean(144,"1820","用户09","连听六节课，忍不住来评论一下，国内电商摸爬滚打五六年的电商人想了解跨境电商，这个入门系列课做的简直完美",false));
        daoSession.insert(new CommentBean(52,"1820","用户10","国内电商竞争太激烈，好多中小卖都跑跨境了",false));
        daoSession.insert(new CommentBean(116,"1820","用户11","看这视频标题就知道了，老亚马逊人了",false));
        daoSession.insert(new CommentBean(22,"1820","用户12","一直想碰亚马逊，但是没有人带，终于看到了最真心的带路人。",false));
        daoSession.insert(new CommentBean(39,"1820","用户13","我刚刚注册下来公司；还没注册亚马逊呢呢",false));

        daoSession.insert(new CommentBean(249,"1819","用户14","听来听去就此up主说的是干货",false));
        daoSession.insert(new CommentBean(134,"1819","用户15","先去一些外贸公司做哪些岗位比较更好开始锻炼能学到更多东西？",false));
        daoSession.insert(new CommentBean(48,"1819","用户16","亚马逊卖家来报道[打call]",false));
        daoSession.insert(new CommentBean(341,"1818","用户17","嗯看了一下，适合小白到新手期看，再很表面的东西",false));
        daoSession.insert(new CommentBean(284,"1818","用户18","刚学完亚马逊的课程，可分享",false));

        daoSession.insert(new CommentBean(221,"1817","用户19","这个是哪个老师的视频呀",false));
        daoSession.insert(new CommentBean(122,"1817","用户20","哈哈哈哈哈平时对接了很多卖家，难得有个说真话的的。可以",false));
        daoSession.insert(new CommentBean(119,"1817","用户21","第一个视频就是看的这个，5月到现在已经做了28000美金的销售额了",false));
        daoSession.insert(new CommentBean(75,"1816","用户22","2021年3月1日开始学，一起见证!",false));
        daoSession.insert(new CommentBean(63,"1816","用户23","我想问一下，在深圳做电商有什么优势，聚集了这么多电商",false));
        daoSession.insert(new CommentBean(48,"1816","用户24","非从业人员，来了解亚马逊的业务内容，讲的很细",false));
        daoSession.insert(new CommentBean(16,"1816","用户25","同打算转跨境电商的传统外贸人，码一下",false));
        daoSession.insert(new CommentBean(55,"1816","用户26","请问学生可以做吗",false));
        daoSession.insert(new CommentBean(36,"1816","用户27","路开始的地方，感谢！！",false));

        daoSession.insert(new CommentBean(43,"1815","用户28","用心在录制的，这是梦开始的地方",false));
        daoSession.insert(new CommentBean(74,"1815","用户29","亚马逊店家收款能用外币借记卡吗？",false));
        daoSession.insert(new CommentBean(56,"1815","用户30","上传商品的时候，品牌那里大家都是怎么处理的？ 新手， 没有商标",false));
        daoSession.insert(new CommentBean(86,"1815","用户31","为什么都在深圳做跨境电商？或者说为什么深圳做的好，在内地也能做吗？",false));
        daoSession.insert(new CommentBean(94,"1815","用户32","爱你！感谢🙏 正好最近在深圳跨境电商公司实习。希望自己去学习两个月回老家自己搞。",false));
        daoSession.insert(new CommentBean(99,"1815","用户33","已经快半年了，开始被割韭菜，中间好几次想放弃，苦苦坚持下来，昨天终于大麦",false));
        daoSession.insert(new CommentBean(34,"1815","用户34","大三的学生想做亚马逊自己创业哈哈哈哈哈我居然跑在B站上来了哈哈哈哈",false));
        daoSession.insert(new CommentBean(64,"1814","用户35","最近准备学亚马逊，这几年把天猫京东拼多多都做了一遍，学完亚马逊准备去做团队管理，一线太烦了",false));
        daoSession.insert(new CommentBean(73,"1814","用户36","英语很差能做吗",false));
        daoSession.insert(new CommentBean(31,"1814","用户37","这个视频真的讲的太详细了！",false));
        daoSession.insert(new CommentBean(114,"1813","用户38","六年老运营了 看你的视频挺有意思的",false));
        daoSession.insert(new CommentBean(12,"1813","用户39","有小白的大家报个团，一起学习",false));
        daoSession.insert(new CommentBean(31,"1813","用户40","做亚马逊也有一年的时间了",false));
        daoSession.insert(new CommentBean(117,"1813","用户41","现在1个月10W销售额了，一起向前跑~",false));
        daoSession.insert(new CommentBean(123,"1813","用户42","亲，转行做亚马逊的话，从哪些岗位比较适合？",false));
        daoSession.insert(new CommentBean(154,"1812","用户43","陕西做亚马逊的路过",false));
        daoSession.insert(new CommentBean(159,"1812","用户44","好难啊，今年初到深圳，做到现在一天才二十多单，不知道年底能突破多少",false));
        daoSession.insert(new CommentBean(54,"1812","用户45","做亚马逊快一年了，开了四个店 觉得还不错",false));
        daoSession.insert(new CommentBean(37,"1812","用户46","做亚马逊一年多了，一个三四线小城市，每天弄弄店铺每个月一万多的收入也挺满足的",false));
        daoSession.insert(new CommentBean(49,"1811","用户47","做了三年电商公司人事 从四月开始从助理做起[打call]",false));
        daoSession.insert(new CommentBean(8,"1811","用户48","连续听了好几天，就像是指明灯照亮了亚马逊的路",false));
        daoSession.insert(new CommentBean(13,"1811","用户49","两年保本，今年终于大麦！一起加油！",false));
        daoSession.insert(new CommentBean(94,"1810","用户44","去年10月份在郑州开始做精铺，今年辗转到了深圳，这边的跨境气息好浓厚[笑哭]逼着自己每天进步",false));
        daoSession.insert(new CommentBean(41,"1810","用户50","想知道大佬们是自注册还是招商经理注册[给心心][给心心]",false));
        daoSession.insert(new CommentBean(56,"1809","用户51","你们跨境都走什么物流公司",false));
        daoSession.insert(new CommentBean(161,"1809","用户52","深圳很多普通的人，没学历没文化的小老板都靠电商赚到一桶金",false));
        daoSession.insert(new CommentBean(142,"1809","用户53","准备做跨境电商，英语太重要了，看完视频我应该先从英语开始",false));
        daoSession.insert(new CommentBean(71,"1809","用户54","我觉得能做出这么多视频本身就已经牛的不行了，有几个人会真的做，而且做完了",false));
        daoSession.insert(new CommentBean(67,"1809","用户55","讲的好，现在为止做了两年了，一步步的确实是不容易，现在总算有成果了[滑稽][滑稽]",false));
        daoSession.insert(new CommentBean(67,"1808","用户56","很好，讲的很干！接下来的内容呢！",false));
        daoSession.insert(new CommentBean(67,"1808","用户57","新品自动广告不是选择固定竞价模式嘛",false));
        daoSession.insert(new CommentBean(67,"1666","用户16","做亚马逊快一年了，加油吧！",false));
        daoSession.insert(new CommentBean(67,"1808","用户58","现在个体户好像不能注册店铺了吧",false));
        daoSession.insert(new CommentBean(67,"1808","用户59","点赞，干货满满，知道自己的目的就知道怎么做了。",false));
        daoSession.insert(new CommentBean(67,"1808","用户60","亚马逊员工路过商户们自己能够做这样的分析真是好，赞一个！",false));
        daoSession.insert(new CommentBean(67,"1808","用户61","为什么开展示型广告，后台没有显示广告呢？",false));
        daoSession.insert(new CommentBean(67,"1808","用户62","我宗教类目一开高竞价就被同行点",false));
        daoSession.insert(new CommentBean(67,"1808","用户63","开高额广告一定可以提高关键词权重吗？",false));
        // Each row is written by its own insert call, and this method opens no enclosing
        // transaction.
        daoSession.insert(new CommentBean(67,"1808","用户64","能有人解答下已回货款是怎么算的嘛？",false));

    }
    /**
     * Returns only rows whose category equals categoryId exactly. The full-table read below serves
     * just the log output.
     */
    public static List<CommentBean> findAll(String categoryId) {
        // The match is an exact string comparison, and a category with no rows gives an empty list
        // rather than null.
        List<CommentBean> commentBeans = App.getDaoSession()
                .queryBuilder(CommentBean.class)
                .where(CommentBeanDao.Properties.CategoryId.eq(categoryId))
                .list();
        // Reads every row in the table only so the next log lines can print them. The result is
        // never returned, so each call pays for a full scan on top of the filtered query.
        List<CommentBean> allCommentBeans = App.getDaoSession()
                .queryBuilder(CommentBean.class)
                .list();
        // Both log lines use the tag TAG, and their content depends on how CommentBean renders
        // itself as text.
        Log.d("TAG", "findAll: "+commentBeans);
        Log.d("TAG", "findAll全: "+allCommentBeans);
        // Only the filtered list goes back to the caller. No ordering is set on the query, so rows
        // come in whatever order the query yields them.
        return commentBeans;
    }

    /**
     * Sets the liked flag of the row with this id and stores the change in the database.
     */
    public static void update(Long id, boolean isliked) {
        DaoSession daoSession = App.getDaoSession();
        List<CommentBean> commentBeans = daoSession
                .queryBuilder(CommentBean.class)
                .where(CommentBeanDao.Properties.Id.eq(id))
                .list();
        // An id that matches no row is ignored silently: nothing is inserted and no error is
        // raised.
        if (commentBeans.size() > 0) {
            // Only the first match is changed, which covers the case where the id is unique.
            CommentBean commentBean = commentBeans.get(0);
            commentBean.setLiked(isliked);
            // Writes the changed entity back to the database. Without this call, setLiked would
            // change only the in-memory object.
            daoSession.update(commentBean);
        }
    }

    /**
     * Despite the name, this returns the row's liked flag, not whether the row exists. A missing
     * id and a row that is not liked both give false. Example: after update(5L, true), exists(5L)
     * gives true, and after update(5L, false) it gives false.
     */
    public static boolean exists(Long id) {
        List<CommentBean> commentBeans = App.getDaoSession()
                .queryBuilder(CommentBean.class)
                .where(CommentBeanDao.Properties.Id.eq(id))
                .list();
        if (commentBeans.size() > 0) {
            CommentBean commentBean = commentBeans.get(0);
            // Reads the flag from the first matching row only, the same row that update changes.
            return commentBean.getLiked();
        }
        // Reached when no row has this id.
        return false;
    }
}
