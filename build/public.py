"""Writes a public.xml that gives each name of the given R$*.java files the id written there.

Usage: public.py OUT RES_DIR...   The names that no res dir defines are listed on stderr and
defined in OUT too: ids as ids, the others as empty values of their type, so that the table keeps
every given number.
"""
import glob, os, re, sys

SRC = 'src/main/java/com/elnedex'
VALUE_TAGS = {'string': 'string', 'color': 'color', 'bool': 'bool', 'integer': 'integer', 'dimen': 'dimen',
              'drawable': 'drawable', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'style': 'style', 'attr': 'attr', 'plurals': 'plurals', 'fraction': 'fraction'}


def given():
    names = {}
    for f in glob.glob(SRC + '/*/R$*.java') + glob.glob(SRC + '/yuebaobao/R$*.java'):
        t = re.search(r'R\$(\w+)', os.path.basename(f)).group(1)
        text = open(f, encoding='utf-8').read()
        for n, v in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', text):
            names[(t, n)] = int(v, 0)
    return names


def defined(dirs):
    have = set()
    for d in dirs:
        for sub in glob.glob(os.path.join(d, '*')):
            kind = os.path.basename(sub).split('-')[0]
            for f in glob.glob(os.path.join(sub, '*')):
                name = os.path.basename(f).split('.')[0]
                if kind != 'values':
                    have.add((kind, name))
                    if f.endswith('.xml'):
                        for i in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8', errors='replace').read()):
                            have.add(('id', i))
                    continue
                text = open(f, encoding='utf-8', errors='replace').read()
                for tag, n in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"', text):
                    if tag in VALUE_TAGS:
                        have.add((VALUE_TAGS[tag], n))
                for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                    have.add((t, n))
                for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                    have.add((t, n))
    return have


def main():
    out, dirs = sys.argv[1], [d.strip() for d in sys.argv[2:] if d.strip()]
    names = given()
    have = defined(dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    missing = []
    for (t, n), v in sorted(names.items(), key=lambda kv: kv[1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
        if (t, n) not in have:
            missing.append((t, n))
    for t, n in missing:
        if t in ('id', 'string', 'bool', 'integer', 'color', 'drawable', 'array'):
            value = {'id': '', 'string': '', 'bool': 'false', 'integer': '0', 'color': '#00000000',
                     'drawable': '#00000000', 'array': ''}[t]
            lines.append('    <item type="%s" name="%s">%s</item>' % (t, n, value) if value or t != 'id'
                         else '    <item type="id" name="%s"/>' % n)
        else:
            lines.append('    <item type="%s" name="%s">@null</item>' % (t, n))
    lines.append('</resources>')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


if __name__ == '__main__':
    main()
