-- English-Odia dictionary database, copied by app.db.DictionaryDatabase from the asset
-- font/odilangua.ttf. The "Hindi" column of Dictionary holds the Odia meaning; several meanings
-- are separated by commas.
-- Build: sqlite3 odilangua.ttf < dictionary.sql

PRAGMA user_version = 2;

BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Words: search (English LIKE 'prefix%'), random words, quiz, favourites (Fav '1'), updateWord.
CREATE TABLE Dictionary (
	Id INTEGER PRIMARY KEY,
	English TEXT,
	Hindi TEXT,
	Fav TEXT DEFAULT '0'
);
INSERT INTO Dictionary (Id, English, Hindi, Fav) VALUES
	(1, 'cat', 'ବିଲେଇ', '0'),
	(2, 'cap', 'ଟୋପି', '0'),
	(3, 'car', 'ଗାଡ଼ି, ମଟରଗାଡ଼ି', '0'),
	(4, 'care', 'ଯତ୍ନ', '0'),
	(5, 'cart', 'ଶଗଡ଼', '0'),
	(6, 'cow', 'ଗାଈ', '0'),
	(7, 'cold', 'ଥଣ୍ଡା', '0'),
	(8, 'book', 'ବହି', '0'),
	(9, 'boy', 'ବାଳକ', '0'),
	(10, 'box', 'ବାକ୍ସ', '0'),
	(11, 'boat', 'ଡଙ୍ଗା', '0'),
	(12, 'bird', 'ଚଢ଼େଇ', '0'),
	(13, 'big', 'ବଡ଼', '0'),
	(14, 'black', 'କଳା', '0'),
	(15, 'sun', 'ସୂର୍ଯ୍ୟ', '0'),
	(16, 'sky', 'ଆକାଶ', '0'),
	(17, 'sea', 'ସମୁଦ୍ର', '0'),
	(18, 'sand', 'ବାଲି', '0'),
	(19, 'salt', 'ଲୁଣ', '0'),
	(20, 'star', 'ତାରା', '0'),
	(21, 'stone', 'ପଥର', '0'),
	(22, 'small', 'ଛୋଟ', '0'),
	(23, 'sleep', 'ଶୋଇବା', '0'),
	(24, 'school', 'ବିଦ୍ୟାଳୟ, ସ୍କୁଲ', '0'),
	(25, 'water', 'ପାଣି', '0'),
	(26, 'white', 'ଧଳା', '0'),
	(27, 'write', 'ଲେଖିବା', '0'),
	(28, 'milk', 'କ୍ଷୀର', '0'),
	(29, 'man', 'ମଣିଷ, ପୁରୁଷ', '0'),
	(30, 'mango', 'ଆମ୍ବ', '0'),
	(31, 'moon', 'ଜହ୍ନ, ଚନ୍ଦ୍ର', '0'),
	(32, 'mother', 'ମା, ଜନନୀ', '0'),
	(33, 'rice', 'ଚାଉଳ, ଭାତ', '0'),
	(34, 'river', 'ନଦୀ', '0'),
	(35, 'rain', 'ବର୍ଷା', '0'),
	(36, 'road', 'ରାସ୍ତା', '0'),
	(37, 'red', 'ନାଲି', '0'),
	(38, 'read', 'ପଢ଼ିବା', '0'),
	(39, 'fish', 'ମାଛ', '0'),
	(40, 'fire', 'ନିଆଁ', '0'),
	(41, 'father', 'ବାପା, ପିତା', '0'),
	(42, 'flower', 'ଫୁଲ', '0'),
	(43, 'fruit', 'ଫଳ', '0'),
	(44, 'friend', 'ବନ୍ଧୁ, ସାଙ୍ଗ', '0'),
	(45, 'tree', 'ଗଛ', '0'),
	(46, 'tea', 'ଚା', '0'),
	(47, 'teacher', 'ଶିକ୍ଷକ', '0'),
	(48, 'hand', 'ହାତ', '0'),
	(49, 'head', 'ମୁଣ୍ଡ', '0'),
	(50, 'heart', 'ହୃଦୟ', '0'),
	(51, 'house', 'ଘର', '0'),
	(52, 'hot', 'ଗରମ', '0'),
	(53, 'eye', 'ଆଖି', '0'),
	(54, 'ear', 'କାନ', '0'),
	(55, 'eat', 'ଖାଇବା', '0'),
	(56, 'egg', 'ଅଣ୍ଡା', '0'),
	(57, 'nose', 'ନାକ', '0'),
	(58, 'new', 'ନୂଆ', '0'),
	(59, 'go', 'ଯିବା', '0'),
	(60, 'good', 'ଭଲ', '0'),
	(61, 'green', 'ସବୁଜ', '0'),
	(62, 'do', 'କରିବା', '0'),
	(63, 'day', 'ଦିନ', '0'),
	(64, 'dog', 'କୁକୁର', '0'),
	(65, 'door', 'କବାଟ', '0'),
	(66, 'king', 'ରାଜା', '0'),
	(67, 'kind', 'ଦୟାଳୁ', '0'),
	(68, 'love', 'ପ୍ରେମ, ସ୍ନେହ', '0'),
	(69, 'old', 'ପୁରୁଣା', '0'),
	(70, 'village', 'ଗାଁ, ଗ୍ରାମ', '0'),
	(71, 'language', 'ଭାଷା', '0'),
	(72, 'beautiful', 'ସୁନ୍ଦର', '0');

-- Idiom groups: getIdioms() lists them; g_id goes to getIdiomDetails as the "groupid" extra.
CREATE TABLE remedy_group1 (
	g_id INTEGER PRIMARY KEY,
	rg_name TEXT
);
INSERT INTO remedy_group1 (g_id, rg_name) VALUES
	(1, 'Animal Idioms'),
	(2, 'Body Idioms'),
	(3, 'Weather Idioms');

-- Idioms: ar_dua is the English idiom, en_translation its meaning in English with the Odia
-- meaning in brackets.
CREATE TABLE remedy1 (
	_id INTEGER PRIMARY KEY,
	group_id INTEGER,
	fav TEXT DEFAULT '0',
	ar_dua TEXT,
	en_translation TEXT
);
INSERT INTO remedy1 (_id, group_id, fav, ar_dua, en_translation) VALUES
	(1, 1, '0', 'Let the cat out of the bag', 'To reveal a secret by mistake. (ଭୁଲରେ ଗୁପ୍ତ କଥା ପ୍ରକାଶ କରିଦେବା)'),
	(2, 1, '0', 'When pigs fly', 'Something that will never happen. (ଯାହା କେବେ ହେବ ନାହିଁ)'),
	(3, 1, '0', 'Kill two birds with one stone', 'To get two things done with a single action. (ଗୋଟିଏ ଉପାୟରେ ଦୁଇଟି କାମ ସାରିବା)'),
	(4, 2, '0', 'Break a leg', 'Good luck; said to someone before a performance. (ଶୁଭେଚ୍ଛା)'),
	(5, 2, '0', 'Cost an arm and a leg', 'To be very expensive. (ବହୁତ ଦାମୀ ହେବା)'),
	(6, 2, '0', 'Keep an eye on', 'To watch someone or something carefully. (ସତର୍କ ନଜର ରଖିବା)'),
	(7, 3, '0', 'Under the weather', 'Feeling a little ill. (ଟିକେ ଅସୁସ୍ଥ ଲାଗିବା)'),
	(8, 3, '0', 'Steal someone''s thunder', 'To take the praise meant for someone else. (ଅନ୍ୟର ପ୍ରଶଂସା ନିଜେ ନେଇଯିବା)'),
	(9, 3, '0', 'A storm in a teacup', 'A lot of fuss about a small matter. (ସାମାନ୍ୟ କଥାରେ ଅଯଥା ଉତ୍ତେଜନା)');

-- Sentences: getSentences() and searchSentences() (sentence LIKE '%word%'). sentence is English,
-- meaning Odia, pronu the Odia in Latin letters.
CREATE TABLE phrTbl (
	_id INTEGER PRIMARY KEY,
	category TEXT,
	sentence TEXT,
	meaning TEXT,
	pronu TEXT
);
INSERT INTO phrTbl (_id, category, sentence, meaning, pronu) VALUES
	(1, 'Introduction', 'What is your name?', 'ଆପଣଙ୍କ ନାମ କଣ?', 'Apananka nama kana?'),
	(2, 'Introduction', 'My name is Ravi.', 'ମୋର ନାମ ରବି।', 'Mora nama Rabi.'),
	(3, 'Introduction', 'Where do you live?', 'ଆପଣ କେଉଁଠି ରୁହନ୍ତି?', 'Apana keunthi ruhanti?'),
	(4, 'Introduction', 'I live in Bhubaneswar.', 'ମୁଁ ଭୁବନେଶ୍ୱରରେ ରହେ।', 'Mun Bhubaneswarare rahe.'),
	(5, 'Daily Needs', 'I am hungry.', 'ମୋତେ ଭୋକ ଲାଗୁଛି।', 'Mote bhoka laguchhi.'),
	(6, 'Daily Needs', 'I am thirsty.', 'ମୋତେ ଶୋଷ ଲାଗୁଛି।', 'Mote shosha laguchhi.'),
	(7, 'Daily Needs', 'Please give me some water.', 'ଦୟାକରି ମୋତେ ଟିକେ ପାଣି ଦିଅନ୍ତୁ।', 'Dayakari mote tike pani diantu.'),
	(8, 'Daily Needs', 'I am going to school.', 'ମୁଁ ସ୍କୁଲ ଯାଉଛି।', 'Mun school jauchhi.'),
	(9, 'Conversation', 'I do not understand.', 'ମୁଁ ବୁଝିପାରୁ ନାହିଁ।', 'Mun bujhiparu nahin.'),
	(10, 'Conversation', 'Do you speak Odia?', 'ଆପଣ ଓଡ଼ିଆ କହନ୍ତି କି?', 'Apana Odia kahanti ki?'),
	(11, 'Conversation', 'What time is it?', 'କେତେ ବାଜିଲାଣି?', 'Kete bajilani?'),
	(12, 'Conversation', 'See you tomorrow.', 'କାଲି ଦେଖା ହେବ।', 'Kali dekha heba.');

-- Phrase categories: getCategories(). PharsesAdapter shows cat_id as the title (English name)
-- and cat_name beneath it (Odia name); _id goes to getPhraseDetails as the "groupid" extra.
CREATE TABLE category (
	_id INTEGER PRIMARY KEY,
	cat_id TEXT,
	cat_name TEXT
);
INSERT INTO category (_id, cat_id, cat_name) VALUES
	(1, 'Greetings', 'ଅଭିବାଦନ'),
	(2, 'Travel', 'ଯାତ୍ରା'),
	(3, 'Shopping', 'କିଣାକିଣି');

-- Phrases: getPhraseDetails(id_cat = category._id), shown by IdiomAdapter: en is the English
-- phrase shown, cat_name the English phrase spoken, shared and filtered on, cat_txt the Odia.
CREATE TABLE items (
	_id INTEGER PRIMARY KEY,
	id_cat INTEGER,
	cat_name TEXT,
	en TEXT,
	cat_txt TEXT
);
INSERT INTO items (_id, id_cat, cat_name, en, cat_txt) VALUES
	(1, 1, 'Good morning', 'Good morning', 'ଶୁଭ ସକାଳ'),
	(2, 1, 'How are you?', 'How are you?', 'ଆପଣ କେମିତି ଅଛନ୍ତି?'),
	(3, 1, 'Thank you', 'Thank you', 'ଧନ୍ୟବାଦ'),
	(4, 2, 'Where is the bus stand?', 'Where is the bus stand?', 'ବସ୍ ଷ୍ଟାଣ୍ଡ କେଉଁଠି ଅଛି?'),
	(5, 2, 'How far is Puri?', 'How far is Puri?', 'ପୁରୀ କେତେ ଦୂର?'),
	(6, 2, 'Please stop here.', 'Please stop here.', 'ଦୟାକରି ଏଠାରେ ଅଟକାନ୍ତୁ।'),
	(7, 3, 'How much is this?', 'How much is this?', 'ଏହାର ଦାମ କେତେ?'),
	(8, 3, 'It is too expensive.', 'It is too expensive.', 'ଏହା ବହୁତ ଦାମୀ।'),
	(9, 3, 'I want to buy rice.', 'I want to buy rice.', 'ମୁଁ ଚାଉଳ କିଣିବାକୁ ଚାହେଁ।');

COMMIT;
