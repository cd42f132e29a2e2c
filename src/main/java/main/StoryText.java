/*
 * Holds the game's fixed story text in static arrays and hands out rows through three
 * package-private static lookups. getTip indexes the tips table by row. getDialogue and
 * getNarration read fixed slots, 1 and 3, of a row in the segments table. Each lookup returns the
 * stored array itself, so a caller that writes into the result changes what every later call sees.
 * None of the lookups checks its index, so an index outside the table raises
 * ArrayIndexOutOfBoundsException.
 */
package main;

/**
 * The class has only static members and declares no constructor, so Java gives it an implicit
 * public no-argument one; an instance would carry no state of its own.
 */
public final class StoryText {
    /**
     * Three levels: the segment row, then a slot within that row, then the lines in that slot. It
     * starts with zero rows and is private and non-final, and no statement in this class assigns
     * it after this initializer. Any row index passed to getDialogue or getNarration must
     * therefore exist in whatever array segments holds at the time of the call.
     */
    private static String[][][] segments = new String[0][][];
    /**
     * Ten rows, each a one-element array holding a whole tip, so getTip accepts indices 0 through
     * 9. Several tips put "\n\n" between a heading and its body, as in rows 1 and 2, so whatever
     * displays them has to keep line breaks. The tips name numeric keys for moving, jumping,
     * attacking and throwing.
     */
    private static String[][] tips = {{"4 để di chuyển trái, di chuyển phải 6 nút, nhấp đúp vào có thể chạy liên tục.22 phím nhảy, nhảy 1,3 hướng chính cho các xiên, trong 9 phím Teleport, năm cuộc tấn công chính.0 chìa khóa để ném vũ khí ẩn.Khi giận dữ Slot đầy đủ, bấm phím * để sử dụng các kỹ năng giận dữ."},{"Tiếp cận với vũ khí ẩn.\n\nCó rất nhiều vũ khí ẩn biểu tượng trên bản đồ, truy cập chỉ có thể đúc một con đường khác nhau sau khi các vũ khí ẩn, bấm phím 0 để sử dụng."},{"Ngực！！！\n\nBấm 5 liên tiếp khí thu thập, khi tập hợp đầy đủ bộ sưu tập khí có thể được mở ngực."},{"Chạm vào cột cờ tại hiện trường khi cờ lớn lên, đó là đánh dấu tại địa điểm này, nếu vai trò của một mùa thu vách đá, nó sẽ được phục sinh ở vị trí tag.Và tiêu thụ số tiền thích hợp của máu."},{"Sẽ xuất hiện trong cảnh không thấy Lu Di, đừng hoảng sợ, chúng tôi có thể chờ đợi một thời gian, có thể có máy bay đón em Oh!"},{"Yan Cao Gonggong đến cạnh BrightShadow Bot."},{"Yan: Damn, ngay cả những động vật và tôi phải đi với nó? Không có cách nào."},{"Có kỹ năng sử dụng các dịch chuyển phím 9 nhanh chóng thông qua cát."},{"Báo chí 7 phím phải rút lui để tránh rơi xuống cột lửa."},{"Lời khuyên: ngọn lửa sẽ tự động di chuyển lên nhanh chóng leo ra khỏi ngọn lửa, bấm nút OK ngọn lửa bắt đầu gia tăng."}};
    /**
     * Twenty-two scenes; each inner array lists one scene's lines in the order they are spoken.
     * Row 0 has eight lines, and many rows have only one. Each line starts with a speaker name and
     * a colon, and one line in row 3 uses a full-width colon instead, so splitting on ':' alone
     * would miss that speaker. Rows 4 and 5 hold the same single line. No method in this class
     * reads this field, and it is package-visible rather than private.
     */
    static String[][] dialogues = {
            {
                    "Caogong Luân Công: đầu hàng BrightShadow Bot cạnh, tôi để cho bạn sống.",
                    "Yan: Tôi BrightShadow Bot cạnh là kho tàng nổi tiếng, làm thế nào bạn có thể dễ dàng cho người khác.",
                    "Caogong Luân Công: Tôi sẽ dám làm đúng, tôi thấy bạn đang sống thiếu kiên nhẫn.",
                    "Yan: Su Wen Cao Gonggong tàn nhẫn làm việc, làm thế nào tôi có thể biết?Nhưng hãy để tôi cung cấp cho bạn các cạnh để BrightShadow Bot?Oh, không thơ mộng.",
                    "Caogong Luân Công: Tôi đọc rằng bạn là kẻ giết người chiếm ưu thế, muốn tha cho bạn, bạn không bánh mì nướng Tu Viện.",
                    "Yan: Killer? Thực sự là một người gọi nhỏ cho nó.",
                    "Cao Gonggong: Bah, cứng đầu, tôi đã đi đến nhìn vào bạn và muốn trải nghiệm sức mạnh của cạnh này BrightShadow Bot.",
                    "Yan: Đó là bạn khai sáng cho tôi vào nó."
            },
            {
                    "Cao Gonggong: Ha ha ha ha, BrightShadow Bot cạnh thực sự phi thường.",
                    "Yan: Tôi biết đến một cách nhanh chóng cuộn.",
                    "Cao Gonggong: Bạn có nghĩ rằng tôi sẽ không được sẵn sàng để đến với bạn?"
            },
            {
                    "Yan: Kocho！！！",
                    "Kocho: Yan, để lại cho tôi, bạn đi bộ nhanh.",
                    "Cao Gonggong: Ha ha ha, tăng giao lưỡi BrightShadow Bot, hoặc tôi sẽ giết cô.",
                    "Yan: đê hèn!",
                    "Cao Gonggong: làm thế nào tôi làm điều gì đó, bạn không được nghe ha ha gì.Nhanh tay, hoặc….",
                    "Yan: Chờ."

            },

            {
                    "Thị trưởng: Ah Yan, ah, bạn nghĩ nó hơn, thực sự muốn với tòa án chống lại nó?",
                    "Yan: ah, tôi không thể rời Kocho không có vấn đề gì.",
                    "村长：可是……，唉…！！",
                    "Yan: thị trưởng bảo đảm, tôi đã nghĩ, tôi sẽ không làm tổn thương các làng, lần này sau khi tôi sẽ không trở lại.",
                    "Thị trưởng: Bạn đang nói rằng tôi, cái gì cũng lớn lên xem Kocho, làng này đã có người không nhiều.Đây là phải cẩn thận hơn, tôi nghe nói rằng Cao Gonggong cũng là một Chí Wu.Không biết những gì ông sẽ làm điều này bằng BrightShadow Bot gì đã xảy ra để cạnh.Ngoài ra, một số lần các em xấu vào những điều tốt đẹp, những gì cần phải tìm anh ta.",
                    "Yan: ah, tôi biết.Tôi sẽ đến.Làng chăm sóc."
            },

            {
                    "Bel xấu: không may mắn gần đây, ngôi nhà đã bị cướp, hoặc trẻ em trong làng tại một doanh nghiệp nhỏ để làm điều đó"
            },

            {
                    "Bel xấu: không may mắn gần đây, ngôi nhà đã bị cướp, hoặc trẻ em trong làng tại một doanh nghiệp nhỏ để làm điều đó"
            },


            {
                    "Yan: Nó xuất hiện Caogong Luân Công đã gửi quân đội để đối phó với tôi.Kocho, không có vấn đề khó khăn trên đường, tôi sẽ giúp bạn tiết kiệm trong các ly hợp, chờ đợi cho tôi."
            },
            {
                    "Hattori Hanzo: tám Karma, tôi sẽ cung cấp cho bạn một thời gian dài.",
                    "Yan: Karma bất ngờ tám quốc gia có kẻ phản bội.",
                    "Hattori Hanzo: Caogong Luân Công đã kiểm soát của chính phủ hoàng gia và các Hoàng đế ngay cả bàn tay, mục đích là để vui lòng cho tôi để thoát khỏi bạn.",
                    "Yan: Không ai có thể ngăn anh ngừng lưu Kocho, ngăn chặn tôi và chết."
            },
            {
                    "Yan: cuối cùng cũng đến cái chết của rừng, kể từ khi được gọi là cái chết của rừng, các thái giám đặt rất nhiều sức mạnh và quyền lực, tôi phải kêu gọi thận trọng."
            },
            {
                    "Yan: họ Cao, tôi đã đến.",
                    "Cao Gonggong: yo Oh! Thật sự xứng đáng của một ah Hitman,, thực sự.",
                    "Yan: BS, Kocho nó? Nhận ra cô ấy đặt",
                    "Cao Gonggong: nóng lòng muốn nhìn thấy bạn, nhìn thấy, nó không tốt ở chỗ nó như vậy!"
            },
            {
                    "Kocho: Ah Yan, bạn đi vào, cho tôi được."
            },
            {
                    "Yan: Kocho, Kocho.",
                    "Yan: Damn nó, đặt lên Kocho.",
                    "Cao Gonggong: cho cô ấy? Có, nhưng tôi yêu cầu các thanh kiếm đầu tiên.",
                    "Yan: Bạn!",
                    "Caogong Luân Công: Tôi chỉ hoàn toàn có thể nắm bắt được sức mạnh của lưỡi dao này để BrightShadow Bot, chỉ cần để giúp bạn làm một số thí nghiệm. Hum.",
                    "Yan: Damn các thái giám đã chết, đưa con ngựa của bạn trên nó.",
                    "Cao Gonggong: nhìn thấy thanh kiếm."
            },
            {
                    "Đàn ông A: ah?Cao Cao, Cao Gonggong chết.",
                    "Đàn ông B: Không, không phải nó, làm sao có thể như vậy.",
                    "Yan: chứa bản phát hành ngay lập tức cuộn.",
                    "Đàn ông A: Chạy là chết, không chạy đã chết, tôi đã phải chiến đấu với bạn."
            },
            {
                    "Đàn ông A: ah！！！"
            },
            {
                    "Đàn ông B: ah, ah！Khởi ah！！！！"
            },
            {
                    "Yan: Kocho, không sao chứ?",
                    "Kocho: Ah Yan Brother, tôi là tốt.Nhưng bạn giết Caogong Luân Công, tòa sẽ cho chúng tôi?",
                    "Yan: Ngược lại, tôi giết ông ta, tòa án sẽ không chỉ không theo đuổi tôi, nhưng sẽ cảm ơn tôi.Kể từ đó, núi rút lui với bạn và tôi, không quan tâm, có con, được không?",
                    "Kocho: (đỏ mặt) ah!"
            },
            {
                    "Cao Gonggong: cho phép bạn hương vị sức mạnh của Shadowbane！！！"
            },
            {
                    "Yan: đã được sa mạc, ah.Sự hình thành của đất sa mạc dường như rất nhiều cát rộng, tôi phải cẩn thận ah."
            },
            {
                    "Yan: xấu, vì cát gặp phải trong này và các độc tố, không phải là một giải pháp.Chỉ có thể bị giết trong quá khứ"
            },
            {
                    "Yan: kênh bất hợp pháp thậm chí có một tòa án của con người này? Cao Gonggong có vẻ như là bạn có được ý thức của tôi."
            },
            {
                    "Yan: làm thế nào nhiều hơn nữa cách của Dongyang ninja.Một cái gì đó không đúng."
            },
            {
                    "Yan: Hãy ra khỏi bản phát hành của cô.",
                    "Cao Gonggong: sớm để làm như vậy, sẽ có rất nhiều những gì, ha ha, tôi không muốn đưa con người, nhưng bây giờ tôi cảm thấy tốt, không muốn giết cô ấy, tôi sử dụng sức mạnh của thanh kiếm của bạn chết từ từ bị tra tấn, giống như.Ha ha ha ha.",
                    "Yan: Damn."
            }

    };

    /**
     * Reads slot 1 of segment row n without copying it. For example, getDialogue(2) needs segments
     * to have at least three rows and row 2 to have at least two slots; otherwise the first or
     * second index throws.
     */
    static String[] getDialogue(int n) {
        return segments[n][1];
    }

    /**
     * Works like getDialogue but reads slot 3, so row n needs at least four slots. For example,
     * getNarration(0) reads segments[0][3]. Slots 0 and 2 are never read anywhere in this class.
     */
    static String[] getNarration(int n) {
        return segments[n][3];
    }

    /**
     * Returns the one-element row itself. For example, getTip(9) gives the last tip, about the
     * rising fire, and getTip(10) or getTip(-1) throws because the table stops at row 9.
     */
    static String[] getTip(int n) {
        return tips[n];
    }
}
