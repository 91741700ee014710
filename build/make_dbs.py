#!/usr/bin/env python3
"""Builds the asset databases of src/main/assets and the placeholder PNGs of src/main/res/drawable.
Run from anywhere: python3 build/make_dbs.py

Layouts (names as in res/values/strings.xml):
  localization.db  localization(open_key_localization INTEGER, en TEXT), keys 700001-700068
  numbers.db       numbers(number INTEGER, word TEXT), 0..1000 in number order
  basesql_legacy.db, applications_strings.db  table_legacy / strings (id INTEGER, en TEXT)
  applications_literals.db  applications(id INTEGER, name TEXT, description TEXT)
"""
import os, sqlite3, struct, zlib

MAIN = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main')
HERE = os.path.join(MAIN, 'assets')
DRAWABLE = os.path.join(MAIN, 'res', 'drawable')

ONES = ('zero one two three four five six seven eight nine ten eleven twelve thirteen fourteen '
        'fifteen sixteen seventeen eighteen nineteen').split()
TENS = '- - twenty thirty forty fifty sixty seventy eighty ninety'.split()


def words(n):
    if n < 20:
        return ONES[n]
    if n < 100:
        return TENS[n // 10] + ('-' + ONES[n % 10] if n % 10 else '')
    if n < 1000:
        return ONES[n // 100] + ' hundred' + (' ' + words(n % 100) if n % 100 else '')
    return 'one thousand'


def types(a, sign, b, r):  # the three answer types, each with an example
    return ['%s %s %s = %s' % x for x in ((a, sign, b, words(r)), (words(a), sign, words(b), r),
                                          (words(a), sign, words(b), words(r)))]


TEXTS = {  # key -> English text, in key order
    700001: 'Learn numbers', 700002: 'Fast test', 700003: 'Math test', 700004: 'Logic test',
    700005: 'Statistics', 700006: 'Settings', 700007: 'Translator', 700008: 'Other applications',
    700009: 'Choose a range', 700010: '1 - 10', 700011: '1 - 100', 700012: '1 - 1000',
    700013: 'Choose the difficulty', 700014: 'Easy', 700015: 'Medium', 700016: 'Hard',
    700017: 'Word -> number', 700018: 'Number -> word',
    700022: 'Addition', 700023: 'Subtraction', 700024: 'Multiplication', 700025: 'Division',
    700026: 'Choose the type', 700030: 'Your answer', 700031: 'Write the result in words',
    700032: 'Write the result in digits', 700033: 'Check', 700034: 'Choose the type',
    700035: '1, 2, 3', 700036: 'four', 700037: 'one, two, three', 700038: '4',
    700039: 'one, two, three', 700040: 'four', 700041: 'Continue the row',
    700042: 'Answer in words', 700043: 'Answer in digits', 700044: 'Check', 700045: 'Statistics',
    700047: 'Light theme', 700048: 'Dark theme', 700049: 'Reset statistics',
    700050: 'Translator', 700051: 'Enter a number or a word', 700052: 'Translate', 700053: '-',
    700054: 'Clear', 700064: 'Reset statistics', 700065: 'Delete all saved results?',
    700066: 'Yes', 700067: 'No', 700068: 'No ads',
}
for first, a, sign, b, r in ((700027, 3, '+', 4, 7), (700055, 7, '-', 4, 3), (700058, 3, 'x', 4, 12),
                             (700061, 8, ':', 4, 2)):
    TEXTS.update(zip(range(first, first + 3), types(a, sign, b, r)))

POLICY = ('Privacy policy, version 1',
          '<p>Numbers keeps your answers and results only on this device.</p>'
          '<p>Ads are shown by an ad service, which may use an advertising identifier.</p>',
          'OK')
APPS = [('Clock Trainer', 'Read the time on a clock face'),
        ('Times Tables', 'Practise multiplication up to ten'),
        ('Word Cards', 'Learn new words with picture cards')]


def db(name, create, rows):
    path = os.path.join(HERE, name)
    if os.path.exists(path):
        os.remove(path)
    con = sqlite3.connect(path)
    con.execute('PRAGMA page_size=512')
    con.execute(create)
    table = create.split('[')[1].split(']')[0]
    con.executemany('INSERT INTO [%s] VALUES (%s)' % (table, ','.join('?' * len(rows[0]))), rows)
    con.commit()
    con.execute('VACUUM')
    con.close()


db('localization.db', 'CREATE TABLE [localization] (open_key_localization INTEGER, en TEXT)',
   sorted(TEXTS.items()))
db('numbers.db', 'CREATE TABLE [numbers] (number INTEGER, word TEXT)',
   [(n, words(n)) for n in range(1001)])
db('basesql_legacy.db', 'CREATE TABLE [table_legacy] (id INTEGER, en TEXT)',
   list(enumerate(POLICY, 1)))
db('applications_strings.db', 'CREATE TABLE [strings] (id INTEGER, en TEXT)',
   [(700001, 'Back'), (700002, 'Other applications')])
db('applications_literals.db', 'CREATE TABLE [applications] (id INTEGER, name TEXT, description TEXT)',
   [(i, n, d) for i, (n, d) in enumerate(APPS, 1)])

# Placeholder art: one solid colour each. Light colours show on night screens and dark ones on
# day screens; green is right or voice on, red is wrong or voice off.
ART = {
    'green_back': 'dcefd9', 'red_back': '4a1c24', 'kosmos_back_nigt': 'e3f2fd', 'backper': '1a2338',
    'hud_button_night': '283593', 'fast_night': 'e65100', 'math_night': '6a1b9a',
    'unknown_night': '00695c', 'stat_night': '2e7d32', 'hud_button': '90caf9', 'fast': 'ffcc80',
    'math': 'ce93d8', 'unknown': '80cbc4', 'stat': 'a5d6a7', 'r_t_2': '607d8b', 'rectangle_2': '78909c',
    'ell_t': '90a4ae', 'elli_t': 'b0bec5', 'r_t_1': 'cfd8dc', 'rectangle_1': 'b0bec5',
    'ellipse_1': '90a4ae', 'ellipse_2': '78909c', 'logolocalization': 'ffb300', 'startab': '1e88e5',
    'ic_numbers_chapter_101_grid': '90caf9', 'ic_numbers_chapter_100_grid': '80cbc4',
    'ic_numbers_chapter_1000_grid': 'ce93d8', 'ic_numbers_chapter_101_grid_white_black': '1565c0',
    'ic_numbers_chapter_100_grid_white_black': '00695c',
    'ic_numbers_chapter_1000_grid_white_black': '6a1b9a',
    'pole': '263238', 'polenn': 'e3f2fd', 'shape_bluestroke': '1a2f4a', 'shape_bluestroke_white': 'e3f2fd',
    'shapeborderst': 'eceff1', 'shape_border_white': '37474f',
    'darkbackgr': '37474f', 'touch_indicator_button': '1565c0', 'lightbackgr': 'eceff1',
    'touch_indicator_light': '90caf9',
    'plus_w': 'e3f2fd', 'minus_w': 'e3f2fd', 'multi_w': 'e3f2fd', 'devide_w': 'e3f2fd',
    'plus_b': '263238', 'minus_b': '263238', 'multi_b': '263238', 'devide_b': '263238',
    'stat_plus_w': 'e3f2fd', 'stat_minus_w': 'e3f2fd', 'stat_multi_w': 'e3f2fd', 'stat_devide_w': 'e3f2fd',
    'stat_plus_b': '263238', 'stat_minus_b': '263238', 'stat_multi_b': '263238', 'stat_devide_b': '263238',
    'speaker_24': 'a5d6a7', 'speaker_24_white_black': '2e7d32',
    'muted_speaker_24': 'ef9a9a', 'muted_speaker_24_white_black': 'b71c1c',
    'icon_right_night': '81c784', 'icon_right_day': '2e7d32',
    'icon_wrong_night': 'ef9a9a', 'icon_wrong_day': 'c62828',
}


def png(rgb, size=16):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    raw = (b'\0' + bytes.fromhex(rgb) * size) * size
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


os.makedirs(DRAWABLE, exist_ok=True)
for name, rgb in ART.items():
    with open(os.path.join(DRAWABLE, name + '.png'), 'wb') as f:
        f.write(png(rgb))
